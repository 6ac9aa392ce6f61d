/*
 * Binds the account-login layout. The constructor pulls eleven views out of the inflated tree into
 * the base class fields, wraps four of them in position-numbered click listeners and flags a full
 * rebind. A host passes in the click handler through setVariable or setLoginHandler, which sets a
 * dirty bit and asks for a rebind. executeBindings attaches the listeners, and onItemClick sends
 * each tap, by its position, to whichever handler is stored at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.page.sso.AccountLoginFragment;
import hw.code.learningcloud.test.R;

/**
* AccountLoginBinding 账号登录
* DataBinding模型
*
*/
public class AccountLoginBinding extends AccountLoginBindingBase implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Gives each plain view id its slot in the bindings array. Slot 0 and slots 1 to 4 are not
     * listed here; mapBindings fills them from the layout's binding tags, which is why the array
     * has 11 slots.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    static {
        sparseIds.put(R.id.account_edit, 5);
        sparseIds.put(R.id.psw_edit, 6);
        sparseIds.put(R.id.psw_hide_cb, 7);
        sparseIds.put(R.id.ver_layout, 8);
        sparseIds.put(R.id.code_edit, 9);
        sparseIds.put(R.id.sso_error_tv, 10);
    }
    public final LinearLayout rootLayout;

    public final android.view.View.OnClickListener thirdClickListener;
    public final android.view.View.OnClickListener fourthClickListener;
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener secondClickListener;
    /**
     * Bit 1 means the handler changed and bit 2 means a full rebind. The start value of -1 keeps
     * bindings pending until the first pass.
     */
    public long dirtyFlags = -1;


    public AccountLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sparseIds));
    }

    public AccountLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in its own parameter order, not index order. For example, the
        // account field gets slot 5 and the submit button gets slot 2.
        super(bindingComponent, root, 0
                , (EditText) bindings[5]
                , (EditText) bindings[9]
                , (Button) bindings[2]
                , (EditText) bindings[6]
                , (AppCompatCheckBox) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[8]
        );
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Each listener carries this binding as its callback, plus a position that picks the
        // branch in onItemClick: 1 avatar, 2 submit, 3 hint, 4 subtitle.
        this.thirdClickListener = new PositionClickListener(this, 3);
        this.fourthClickListener = new PositionClickListener(this, 4);
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 6 is taken. Any other id returns false, so the caller knows the value
        // was not stored.
        if (6 == variableId) {
            setLoginHandler((AccountLoginFragment.LoginClickHandler) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginHandler(AccountLoginFragment.LoginClickHandler loginHandler) {
        this.loginHandler = loginHandler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the single full-rebind
            // bit 2.
            dirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter called during this pass
            // marks a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. A handler change alone (flags 1) skips
        // this block, because clicks read loginHandler when they happen.
        if ((dirtyFlags & 2) != 0) {
            this.submitButton.setOnClickListener(secondClickListener);
            this.subtitleText.setOnClickListener(fourthClickListener);
            this.hintText.setOnClickListener(thirdClickListener);
            this.avatarImage.setOnClickListener(firstClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        AccountLoginFragment.LoginClickHandler handler;
        boolean handlerNull;
        // Each branch reads the current handler and does nothing when it is null, so taps before
        // setLoginHandler are dropped.
        switch(position) {
            case 3:
                handler = this.loginHandler;
                handlerNull = handler != null;
                if (handlerNull) {
                    handler.onForgotPasswordClick();
                }
                break;
            case 2:
                handler = this.loginHandler;
                handlerNull = handler != null;
                if (handlerNull) {
                    handler.onLoginClick();
                }
                break;
            case 4:
                handler = this.loginHandler;
                handlerNull = handler != null;
                if (handlerNull) {
                    handler.onRegisterClick();
                }
                break;
            case 1:
                handler = this.loginHandler;
                handlerNull = handler != null;
                if (handlerNull) {
                    handler.onCancelClick();
                }
                break;
        }
    }
}
