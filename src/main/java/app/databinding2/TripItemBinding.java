/*
 * Abstract binding base for a trip item. It carries title data for subclasses to bind, and its
 * constructor forwards the standard binding arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TripItemBinding extends ViewDataBinding {

    public TitleData mTitleData;


    public TripItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout tripLayout
        , TextView tripDate
        , TextView tripDays
        , TextView tripTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
