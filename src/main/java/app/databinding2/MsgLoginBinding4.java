/*
 * Connects two views of an SMS login form to a SmsActions handler through click listeners. The
 * constructor creates two PositionClickListener objects that call back into onItemClick() with ids
 * 1 and 2, and executeBindings() attaches them on a full refresh. setLoginListener() only stores
 * the handler. Because onItemClick() reads loginListener at click time, a handler set later takes
 * effect without reattaching the listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.test.R;

public class MsgLoginBinding4 extends MsgLoginBinding3 implements app.ui.listener.PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 are found by id, slots 1 and 2 are found by tag, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mobile_edit, 3);
        sViewsWithIds.put(R.id.code_edit, 4);
        sViewsWithIds.put(R.id.sso_error_tv, 5);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener mSendCodeListener;
    public final android.view.View.OnClickListener mLoginListener;

    public long mDirtyFlags = -1L;

    public MsgLoginBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MsgLoginBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags of the two views located by tag and of the root once their references
        // are held.
        this.etPwd.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginNow.setTag(null);
        setRootTag(root);
        // listeners
        mSendCodeListener = new PositionClickListener(this, 2);
        mLoginListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit is 0x2; setLoginListener() uses 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted; other ids return false and leave the handler unchanged.
        if (6 == variableId) {
            setLoginListener((hw.code.learningcloud.page.sso.MsgLoginFragment.SmsActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginListener(hw.code.learningcloud.page.sso.MsgLoginFragment.SmsActions LoginListener) {
        this.loginListener = LoginListener;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings(), so this rebind only clears the flag; the
            // new handler is read on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the full-refresh bit is set, which happens in the
        // constructor and on each invalidateAll().
        if ((dirtyFlags & 0x2L) != 0) {

            this.etPwd.setOnClickListener(mSendCodeListener);
            this.loginNow.setOnClickListener(mLoginListener);
        }
    }
    // Listeners
    @Override
    public final void onItemClick(int sourceViewId, android.view.View view) {
        hw.code.learningcloud.page.sso.MsgLoginFragment.SmsActions loginListener = this.loginListener;
        // 1 comes from loginNow's listener and 2 from etPwd's (the send-code button). Other ids are ignored.
        switch (sourceViewId) {
            case 1: 
                // With no handler set, the click does nothing.
                if (loginListener != null) { 
                    loginListener.sendSmsCode();
                } 
                break;
            case 2: 
                if (loginListener != null) { 
                    loginListener.onSendCodeClick();
                } 
                break;
        }
    }

}
