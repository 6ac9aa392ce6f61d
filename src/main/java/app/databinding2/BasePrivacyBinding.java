/*
 * Abstract data-binding base for the privacy dialog layout. It keeps the agree button, the terms
 * web view and the disagree button as final fields, and declares a PrivacyClickHandler variable
 * whose setter each concrete binding must supply.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.dialog.PrivacyDialog;
import hw.code.learningcloud.view.TermsWebView;

public abstract class BasePrivacyBinding extends ViewDataBinding {
    public final Button mAgreeButton;
    public final TermsWebView mTermsWebView;
    public final Button mDisagreeButton;
    // variables
    public PrivacyDialog.PrivacyClickHandler mPrivacyDialog;

    /**
     * Views arrive in the order agree button, web view, disagree button, which matches the order
     * of the fields they fill.
     */
    public BasePrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button mBtnAgree
            , TermsWebView mTermsWebview
            , Button mBtnDisagree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAgreeButton = mBtnAgree;
        this.mTermsWebView = mTermsWebview;
        this.mDisagreeButton = mBtnDisagree;
    }
    public abstract void setPrivacyDialog(PrivacyDialog.PrivacyClickHandler privacyDialog);
}
