/*
 * Base binding for the test start screen that keeps the six views given by the subclass
 * constructor, including a RichTextView, as non-null final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.richtextview.RichTextView;

public abstract class TestStartBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView startButton;

    @NonNull
    public final TextView skipButton;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final RichTextView richText;

    @NonNull
    public final TextView titleView;

    /**
     * Five parameters share the TextView type, so swapping two of them in the subclass call would
     * still compile but put views in the wrong fields.
     */
    public TestStartBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView startButton, TextView skipButton, TextView textView, TextView textView1,
                                   RichTextView richText, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.skipButton = skipButton;
        this.textView = textView;
        this.textView1 = textView1;
        this.richText = richText;
        this.titleView = titleView;
    }
}
