/*
 * Abstract binding base that exposes an image view and a text view as non-null fields, set once in
 * the constructor. It also holds a public title data variable that subclasses can bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class ImageTextViewBinding extends ViewDataBinding{
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    /**
     * A plain field with no setter in this class, so assigning it directly does not schedule a
     * rebind.
     */
    public TitleData titleData;
    public ImageTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, ImageView arrowImage, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
