/*
 * Abstract data-binding base for an edit form layout. Its constructor takes the form's text field,
 * icons, layouts and text views, and hands the component, root view and local-field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class EditFormBinding extends ViewDataBinding {


    public EditFormBinding(Object component, View root, int index, EditText editText
        , ImageView boldIcon, ImageView underlineIcon, ImageView italicIcon
        , ImageView orderedIcon, LinearLayout underlineLayout, LinearLayout italicLayout
        , LinearLayout orderedLayout, LinearLayout unorderedLayout, TextView titleText
        , TextView contentText
    ) {
        super(component, root, index);

    }

}
