/*
 * Binds a LinearLayout holding a SmartRefreshLayout and a RecyclerView, which are located but not
 * filled from data. The layout declares no variables, so dirty tracking is one bit. invalidateAll
 * sets that bit and executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.test.R;

public class CepingBinding extends RefreshListBinding {

    @androidx.annotation.Nullable
    public static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so the two id-mapped views take slots 1 and 2 of the three that
        // mapBindings fills.
        sViewsWithIds.put(R.id.srl_ceping, 1);
        sViewsWithIds.put(R.id.rv_ceping, 2);
    }
    // pending binding flags
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final LinearLayout linearLayout;

    public CepingBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CepingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are used. The casts read slots from the table, so the recycler view
        // is passed first even though it sits in slot 2.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 replaces the initial all-ones value, and hasPendingBindings stays true
                // until the scheduled pass runs.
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
