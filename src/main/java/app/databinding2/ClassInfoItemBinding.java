/*
 * Binds a list item LinearLayout with six text views located by id. There are no variables:
 * invalidateAll sets bit 0x1, executeBindings only clears it, and setVariable stores nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

public class ClassInfoItemBinding extends FiveTextItemBinding {

    @androidx.annotation.Nullable
    public static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids map to slots 1 to 6 and slot 0 is the root, which gives the seven slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.tv_class_code, 1);
        sViewsWithIds.put(R.id.tv_class_name, 2);
        sViewsWithIds.put(R.id.tv_class_address, 3);
        sViewsWithIds.put(R.id.tv_class_room, 4);
        sViewsWithIds.put(R.id.tv_class_time, 5);
        sViewsWithIds.put(R.id.tv_see_kejian, 6);
    }
    // pending binding flags
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final LinearLayout linearLayout;

    public ClassInfoItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ClassInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, so the first argument is bindings[3]
        // (tv_class_address), followed by slots 1, 2, 4, 5 and 6.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done, and setRootTag below links this
        // binding to the root view.
        this.linearLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // The layout has no expressions, so a pass only zeroes the flags, and after that
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
