/*
 * Binds a learning-notes layout, a refresh layout around a RecyclerView, to the fields of
 * RecyclerRefreshBinding2, with no variables or expressions to evaluate. The constructor maps the
 * views, tags the root and calls invalidateAll, which sets the single dirty bit and requests a
 * rebind. executeBindings just clears the mask, so hasPendingBindings turns false after one pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

public class LearnNoteBinding extends RecyclerRefreshBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The refresh layout sits in slot 1 and the RecyclerView in slot 2, and the constructor passes
     * them to super in reverse order. Slot 0 is the root, hence the size of 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.srl_learn_note, 1);
        sViewsWithIds.put(R.id.rv_learn_note, 2);
    }

    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public LearnNoteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LearnNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
