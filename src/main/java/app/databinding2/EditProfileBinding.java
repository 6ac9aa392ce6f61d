/*
 * Abstract binding for a profile editing form. The constructor takes the save button, the EditText
 * inputs, the LinearLayout and RelativeLayout rows, a ScrollView and the label TextViews. It
 * passes the binding component, root and field count to ViewDataBinding, then copies each view
 * into the public final field of the same name. No variables or setters are declared, so callers
 * read and write the form directly through these fields.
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

public abstract class EditProfileBinding extends ViewDataBinding {
    public final Button btnSave;
    public final EditText etEmail;
    public final EditText etEmpno;
    public final EditText etMail;
    public final EditText etName;
    public final EditText etTelephone;
    public final LinearLayout llThinkAddress;
    public final LinearLayout llThinkName;
    public final LinearLayout llThinkPhone;
    public final RelativeLayout rlAddress;
    public final RelativeLayout rlEmail;
    public final RelativeLayout rlEmpno;
    public final RelativeLayout rlName;
    public final ScrollView sv;
    public final TextView tvAddress;
    public final TextView tvEmail;
    public final TextView tvEmpno;
    public final TextView tvName;
    public final TextView tvPhone;
    /**
     * Argument order must match the subclass's call exactly. Several parameters share a type, so a
     * swapped pair of EditTexts or TextViews would still compile.
     */
    public EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSave
        , ImageView ivHeadImg
        , EditText etEmail
        , EditText etEmpno
        , EditText etMail
        , EditText etName
        , EditText etTelephone
        , LinearLayout llThinkAddress
        , LinearLayout llThinkName
        , LinearLayout llThinkPhone
        , RelativeLayout rlAddress
        , RelativeLayout rlEmail
        , RelativeLayout rlEmpno
        , RelativeLayout rlName
        , ScrollView sv
        , TextView tvAddress
        , TextView tvEmail
        , TextView tvEmpno
        , TextView tvName
        , TextView tvPhone
        ) {
        // super must run first. After it, each view is assigned once; the fields are final and
        // cannot be reassigned later.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etEmail = etEmail;
        this.etEmpno = etEmpno;
        this.etMail = etMail;
        this.etName = etName;
        this.etTelephone = etTelephone;
        this.llThinkAddress = llThinkAddress;
        this.llThinkName = llThinkName;
        this.llThinkPhone = llThinkPhone;
        this.rlAddress = rlAddress;
        this.rlEmail = rlEmail;
        this.rlEmpno = rlEmpno;
        this.rlName = rlName;
        this.sv = sv;
        this.tvAddress = tvAddress;
        this.tvEmail = tvEmail;
        this.tvEmpno = tvEmpno;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }
}
