/*
 * Binds a user-center header to a UserCenterData value, showing or hiding the icon and setting the
 * name text. setUserCenterData or setVariable id 7 stores the value, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings reads visibility and name once per
 * pass and writes both to the views, taking defaults when the data is null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserCenterBinding2 extends UserCenterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.view, 3);
    }
    // pending binding flags, all set until the first binding pass
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserCenterBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the icon and name at 1 and 2, and the view with id view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserCenterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setUserCenterData((hw.code.learningcloud.pojo.UserCenterData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserCenterData(hw.code.learningcloud.pojo.UserCenterData UserCenterData) {
        this.mUserCenterData = UserCenterData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null userCenterData: visibility 0, which is View.VISIBLE, and a null
        // name, so the icon shows when no data is set.
        int userCenterDataVisibility = 0;
        java.lang.String userCenterDataName = null;
        hw.code.learningcloud.pojo.UserCenterData userCenterData = mUserCenterData;

        // Mask 0x3 takes either the setter bit or the invalidate bit; for example,
        // setUserCenterData alone leaves 0x1, and 0x1 & 0x3 is nonzero, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (userCenterData != null) {
                    // read userCenterData.visibility
                    userCenterDataVisibility = userCenterData.getVisibility();
                    // read userCenterData.name
                    userCenterDataName = userCenterData.getName();
                }
        }
        // Same mask as above, so the views are written in exactly the passes where the values were
        // read, including the defaults when the data is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivIcon.setVisibility(userCenterDataVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userCenterDataName);
        }
    }

}
