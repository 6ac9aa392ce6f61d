/*
 * Abstract binding base for a screen with a ViewPager, a back ImageView and four TextViews. A
 * subclass maps the inflated views and passes them to this constructor, which stores them in
 * public final fields that callers use directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppointmentBinding extends ViewDataBinding {
    public final androidx.viewpager.widget.ViewPager appointmentPager;
    public final ImageView backImage;
    public final TextView titleText;
    public final TextView modifyText;
    public final TextView pickUpText;
    public final TextView dropOffText;
    /**
     * Parameter names differ from field names, so check each assignment: tvJieji goes to
     * pickUpText, tvSongji to dropOffText, titleName to titleText and appointmentRootVp to
     * appointmentPager.
     */
    public AppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager appointmentRootVp
        , ImageView ivBack
        , RelativeLayout rlTitle
        , TextView titleName
        , TextView tvJieji
        , TextView tvModify
        , TextView tvSongji
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appointmentPager = appointmentRootVp;
        this.backImage = ivBack;
        this.titleText = titleName;
        this.modifyText = tvModify;
        this.pickUpText = tvJieji;
        this.dropOffText = tvSongji;
    }
}
