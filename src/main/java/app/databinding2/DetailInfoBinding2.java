/*
 * Abstract ViewDataBinding base for a layout with title, description and detail text views and a
 * dividing line. Its constructor hands the binding component, root view and local field count to
 * the superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailInfoBinding2 extends ViewDataBinding {

    public DetailInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView infoTitleText
            , TextView infoTitleDesc
            , TextView infoDetailText
            , TextView infoDetailText2
            , View grayLine) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
