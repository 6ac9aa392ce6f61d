/*
 * Binds a login screen of a back icon, a tab layout, a view pager, a second image and a privacy
 * text view, and wires the back icon to a UniportalHandler. The back icon gets a
 * PositionClickListener that calls back into onItemClick, which invokes openUniportal on whatever
 * handler is set at click time. setListener sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings attaches the click listener only when 0x2 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.test.R;

public class LoginBinding extends LoginActivityBinding implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 are keyed by view id. Slot 1, the back icon, is located by its layout tag and
     * slot 0 is the root, giving a size of 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sso_tl, 2);
        sViewsWithIds.put(R.id.sso_vp, 3);
        sViewsWithIds.put(R.id.wechat_iv, 4);
        sViewsWithIds.put(R.id.sso_privacy_tv, 5);
    }

    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
                , (android.widget.ImageView) bindings[4]
        );
        this.backIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this,1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x2 replaces any pending bits. It is the only value that makes
                // executeBindings attach the back-icon listener again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is the only accepted variable and is cast to UniportalHandler. Other ids return
        // false.
        if (6 == variableId) {
            setListener((hw.code.learningcloud.page.sso.LoginActivity.UniportalHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(hw.code.learningcloud.page.sso.LoginActivity.UniportalHandler listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a pass after only setListener sees a mask of 0x1 and changes no view, since the
        // handler is fetched in onItemClick.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backIcon.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    public final View.OnClickListener clickListener;

    @Override
    public final void onItemClick(int position, View view){
        // listener variable
        hw.code.learningcloud.page.sso.LoginActivity.UniportalHandler listener = this.listener;
        // listener != null
        boolean listener1 = false;


        // The position argument is not consulted because a single click listener feeds this
        // callback. A null handler makes the click a no-op.
        listener1 = listener!= null;
        if (listener1) {


            listener.openUniportal();
        }
        /* flag mapping
            flag 0 (0x1L): listener
            flag 1 (0x2L): null
        flag mapping end*/
    }
}
