/*
 * Holds the views of the driver and trip information screen, each fixed once in the constructor,
 * and the title data bound to the layout; a subclass supplies the views and implements
 * setTitleData to take new title data.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

/**
 * Base for the driver and trip information layout (activity_driveinfo). The title bar is an
 * include held by the implementation; mTitleData is passed on to it.
 */
public abstract class FlightInfoBindingBase extends ViewDataBinding {
    /**
     * The only ImageView here; the thirteen views declared after it are all TextViews.
     */
    public final ImageView ivHead;
    public final TextView addressText;
    public final TextView vehicleText;
    public final TextView vehicleInfoText;
    public final TextView flightNumberText;
    public final TextView departureText;
    public final TextView teacherText;
    public final TextView tripTypeText;
    public final TextView nickName;
    public final TextView remarkText;
    public final TextView receivedTimeText;
    public final TextView driverText;
    public final TextView dateText;
    public final TextView destinationText;

    @Bindable
    public TitleData mTitleData;

    public FlightInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivHead
            , TextView addressText
            , TextView vehicleText
            , TextView vehicleInfoText
            , TextView flightNumberText
            , TextView departureText
            , TextView teacherText
            , TextView tripTypeText
            , TextView nickName
            , TextView remarkText
            , TextView receivedTimeText
            , TextView driverText
            , TextView dateText
            , TextView destinationText
            ) {
        // After the three ViewDataBinding arguments, thirteen TextViews follow one another, so the
        // caller's order alone decides which view lands in which field, and the compiler cannot
        // catch a swap.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.addressText = addressText;
        this.vehicleText = vehicleText;
        this.vehicleInfoText = vehicleInfoText;
        this.flightNumberText = flightNumberText;
        this.departureText = departureText;
        this.teacherText = teacherText;
        this.tripTypeText = tripTypeText;
        this.nickName = nickName;
        this.remarkText = remarkText;
        this.receivedTimeText = receivedTimeText;
        this.driverText = driverText;
        this.dateText = dateText;
        this.destinationText = destinationText;
    }

    /**
     * Accepts null, as the annotation states; what the included title bar then shows is left to
     * the implementation.
     */
    public abstract void setTitleData(@Nullable TitleData titleData);
}
