/*
 * Abstract binding base for a statistics grid with icons, layouts and score, review, bookmark,
 * note, progress and certificate texts; its constructor forwards only component, root and
 * local-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class StatGridBinding extends ViewDataBinding {


    public StatGridBinding(Object component, View root, int index
        , ImageView bookmarkIcon, ImageView reviewIcon, ImageView noteIcon
        , ImageView progressIcon, LinearLayout bookmarkLayout, LinearLayout reviewLayout
        , TextView score, TextView total, TextView review
        , TextView bookmark, TextView note, TextView progress
        , TextView certificate
    ) {
        super(component, root, index);

    }

}
