/*
 * Concrete binding for a list item layout of seven TextViews and one View. It maps nine slots,
 * passes slots 1 to 8 to DetailInfoBinding and keeps slot 0 as the root LinearLayout. A
 * ClassAndTrainBean is accepted through setVariable, but no view is bound from it, so each pass
 * only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

public class TrainTeacherItemBinding extends DetailInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to array slots: the tv_bzr_* ids take slots 3 to 5, and the tv_fbzr_* ids take
        // slots 6 to 8.
        sViewsWithIds.put(R.id.view_xvxian1, 1);
        sViewsWithIds.put(R.id.tv_day_date, 2);
        sViewsWithIds.put(R.id.tv_bzr_name, 3);
        sViewsWithIds.put(R.id.tv_bzr_phone, 4);
        sViewsWithIds.put(R.id.tv_bzr_email, 5);
        sViewsWithIds.put(R.id.tv_fbzr_name, 6);
        sViewsWithIds.put(R.id.tv_fbzr_phone, 7);
        sViewsWithIds.put(R.id.tv_fbzr_email, 8);
    }

    // views
    public final android.widget.LinearLayout mboundView0;

    /**
     * Maps the views under the given root and binds them.
     */
    public TrainTeacherItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TrainTeacherItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DetailInfoBinding's parameter order, not slot order. The first is slot
        // 5 (R.id.tv_bzr_email), and the last is slot 1 (R.id.view_xvxian1), cast to a plain View.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value that the field initializer set after super()
                // returned; bit 0x2 stays until executeBindings clears it.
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
        if (4 == variableId) {
            setBean((ClassAndTrainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no flag and requests no rebind, so a new bean does not make hasPendingBindings() true.
     */
    public void setBean(ClassAndTrainBean Bean) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
