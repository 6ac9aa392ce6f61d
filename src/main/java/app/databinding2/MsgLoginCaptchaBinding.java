/*
 * Concrete binding for a login layout whose root LinearLayout contains a Captcha view. The
 * two-argument constructor maps the root into slot 0 and the Captcha into slot 1, and the
 * three-argument one passes the Captcha to CaptchaLoginBinding and marks everything dirty.
 * Variable id 6 is routed to setLoginCallback. dirtyFlags is guarded by the instance lock, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.luozm.captcha.Captcha;

import hw.code.learningcloud.page.sso.MsgLoginFragment;
import hw.code.learningcloud.test.R;

public class MsgLoginCaptchaBinding extends CaptchaLoginBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.captCha, 1);
    }

    public MsgLoginCaptchaBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 2 covers the root and the one id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    public MsgLoginCaptchaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Captcha) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the initial -1 during construction; hasPendingBindings then stays true
            // until the next executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 6 returns false, telling the caller this layout has no variable under
        // that id.
        if (6 == variableId) {
            setLoginCallback((MsgLoginFragment.SmsActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginCallback(MsgLoginFragment.SmsActions loginCallback) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
