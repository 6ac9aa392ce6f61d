package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    /**
     * The image and text views are accepted but not kept as fields.
     */
    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView iv, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
