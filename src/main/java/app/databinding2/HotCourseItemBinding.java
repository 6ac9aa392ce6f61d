/*
 * Binds a hot-course card whose root FrameLayout holds a cover image and five texts, handing the
 * six child views to IconQuadTextBinding. It has no binding variables. Its only flag bit is 0x1,
 * set by invalidateAll, and executeBindings just clears it without writing to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HotCourseItemBinding extends IconQuadTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.home_hot_name_tv, 1);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.home_hot_desc_tv, 2);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_pay_price, 3);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.home_hot_cover_iv, 4);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_course_type, 5);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_pay_item, 6);
    }
    // pending binding flags, all set until the first binding pass
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout rootLayout;

    public HotCourseItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 is the root plus the six ids mapped to slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HotCourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the layout ids, home_hot_cover_iv at slot 4
        // first and tv_pay_price at slot 3 last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used here, against 0x2 in the bindings that have a variable,
                // since no setter needs its own bit.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
