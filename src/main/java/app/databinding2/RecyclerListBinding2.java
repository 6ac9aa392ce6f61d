/*
 * Binds a LinearLayout holding a single RecyclerView located by id. The layout declares no
 * variables, so the binding only locates the views and tracks one dirty bit, which each pass
 * clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.test.R;

public class RecyclerListBinding2 extends RecyclerListBinding {

    @androidx.annotation.Nullable
    public static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler view takes slot 1 after the root in slot 0, so mapBindings fills two slots.
        sViewsWithIds.put(R.id.rv_list, 1);
    }
    // pending binding flags
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final LinearLayout linearLayout;

    public RecyclerListBinding2(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RecyclerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are used, and the recycler view is taken from slot 1.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then ties this binding to the root view.
        this.linearLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 replaces the initial all-ones value and keeps hasPendingBindings true
                // until executeBindings runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
