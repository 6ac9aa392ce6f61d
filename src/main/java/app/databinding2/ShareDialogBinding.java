/*
 * Abstract binding base that holds a ShareDialog.ShareClickHandler in a public field and declares
 * setShareInfo for subclasses to implement.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.dialog.ShareDialog;

public abstract class ShareDialogBinding extends ViewDataBinding {

    public ShareDialog.ShareClickHandler shareInfo;

    public ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setShareInfo(ShareDialog.ShareClickHandler shareInfo);
}
