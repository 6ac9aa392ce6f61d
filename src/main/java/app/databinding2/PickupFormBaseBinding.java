/*
 * Abstract binding base for a pickup form that keeps the form's views in public final fields.
 * These are a submit button, five edit fields, three LinearLayouts, four RelativeLayouts, a
 * ScrollView and five text views. PickupFormBinding fills them from its mapped slots through the
 * constructor, and nothing here reads or changes them afterward.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PickupFormBaseBinding extends ViewDataBinding {

    public final Button submitButton;
    public final EditText hangbanEdit;
    public final EditText addressEdit;
    public final EditText destHotelEdit;
    public final EditText nameEdit;
    public final EditText phoneEdit;
    public final LinearLayout afterLayout;
    public final LinearLayout tixing1Layout;
    public final LinearLayout tixing2Layout;
    public final RelativeLayout appointTimeLayout;
    public final RelativeLayout chepaiLayout;
    public final RelativeLayout chexingLayout;
    public final RelativeLayout sijiLayout;
    public final ScrollView scrollView;
    /**
     * In PickupFormBinding these text views come from slots 5, 13, 11, 15 and 20.
     */
    public final TextView arriveTimeText;
    public final TextView chepaihaoText;
    public final TextView chexingText;
    public final TextView driverText;
    public final TextView returnBackText;

    /**
     * The parameter order is the contract with subclasses, which must pass their views in exactly
     * this sequence. Several parameters share a type, so a wrong order compiles but stores the
     * wrong view.
     */
    public PickupFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, ImageView ivStart
        , EditText hangbanEdit, EditText addressEdit, EditText destHotelEdit
        , EditText nameEdit, EditText phoneEdit, LinearLayout afterLayout
        , LinearLayout tixing1Layout, LinearLayout tixing2Layout, RelativeLayout appointTimeLayout
        , RelativeLayout chepaiLayout, RelativeLayout chexingLayout, RelativeLayout sijiLayout
        , ScrollView scrollView, TextView arriveTimeText, TextView chepaihaoText
        , TextView chexingText, TextView driverText, TextView returnBackText) {
        // Each field is assigned once here and, being final, cannot be replaced later.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.hangbanEdit = hangbanEdit;
        this.addressEdit = addressEdit;
        this.destHotelEdit = destHotelEdit;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.afterLayout = afterLayout;
        this.tixing1Layout = tixing1Layout;
        this.tixing2Layout = tixing2Layout;
        this.appointTimeLayout = appointTimeLayout;
        this.chepaiLayout = chepaiLayout;
        this.chexingLayout = chexingLayout;
        this.sijiLayout = sijiLayout;
        this.scrollView = scrollView;
        this.arriveTimeText = arriveTimeText;
        this.chepaihaoText = chepaihaoText;
        this.chexingText = chexingText;
        this.driverText = driverText;
        this.returnBackText = returnBackText;
    }
}
