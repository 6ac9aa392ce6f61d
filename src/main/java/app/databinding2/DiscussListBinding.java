/*
 * Binds a list screen, made of a refresh layout wrapping a RecyclerView, to ListRefreshBinding2.
 * mapBindings gathers three slots, and the root LinearLayout in slot 0 is handed up as the
 * container rather than held in a field of its own. No variables are bound, so executeBindings
 * only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.test.R;

public class DiscussListBinding extends ListRefreshBinding2 
{
    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.srl_discuss, 1);
        VIEWS_WITH_IDS.put(R.id.rv_discuss, 2);
    }

    public long dirtyFlags = -1L;

    public DiscussListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Three slots: 0 for the root, 1 for the refresh layout and 2 for the list, per
        // VIEWS_WITH_IDS.
        this(bindingComponent, root,mapBindings(bindingComponent, root, 3,INCLUDES, VIEWS_WITH_IDS));
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    public DiscussListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                               @NonNull Object[] bindings)
    {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[2], (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]);
        // Clears the root's tag once mapBindings has used it, before setRootTag attaches this
        // binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings()
    {
        synchronized(this)
        {
            this.dirtyFlags = 0;
        }
    }
}
