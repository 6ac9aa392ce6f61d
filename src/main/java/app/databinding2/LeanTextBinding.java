/*
 * Abstract ViewDataBinding base whose constructor takes an image view, a LeanTextView and five
 * text views, after the binding component, root view and observed-field count it passes to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.LeanTextView;

public abstract class LeanTextBinding extends ViewDataBinding {

    public LeanTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImageView, LeanTextView ltvPlayTime, TextView tvBottomMsg
        , TextView tvCourseSummary, TextView tvCourseTitle, TextView tvPlayList
        , TextView tvTimer) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
