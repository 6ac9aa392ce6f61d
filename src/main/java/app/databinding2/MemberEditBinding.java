/*
 * Abstract binding for a dialog form that keeps an edit text and an image button as final fields
 * and carries a MemberDialog click handler, which is set through the abstract setMemberInfo.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.dialog.MemberDialog;

public abstract class MemberEditBinding extends ViewDataBinding {

    /**
     * Unlike the two views, the handler is public and non-final, so it can be replaced after
     * construction.
     */
    public MemberDialog.ClickHandler memberInfo;
    public final EditText inputEdit;
    public final ImageView confirmButton;

    /**
     * inputEdit and confirmButton are final and fixed at construction.
     */
    public MemberEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
          EditText etKey, ImageView btnSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = etKey;
        this.confirmButton = btnSubmit;
    }

    public abstract void setMemberInfo(MemberDialog.ClickHandler memberInfo);
}
