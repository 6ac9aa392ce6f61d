/*
 * Abstract binding base for a profile header with an avatar icon, a user layout, title texts and
 * four number-and-label pairs; its constructor forwards only component, root and local-field count
 * to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class ProfileHeaderBinding extends ViewDataBinding {


    public ProfileHeaderBinding(Object component, View root, int index, ImageView icon
        , LinearLayout userLayout, TextView titleText, TextView subtitleText
        , TextView myCourseNum, TextView myCourseText, TextView myGoodsNum
        , TextView myGoodsText, TextView consultationNum, TextView consultationText
        , TextView messageNum, TextView messageText
    ) {
        super(component, root, index);

    }

}
