/*
 * Binds the reply list layout, a SmartRefreshLayout around a RecyclerView under a root
 * LinearLayout, and hands both views to the base class. There are no bound variables, so the
 * binding only tracks one dirty flag, which the binding pass clears.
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

/**
* ReplyDiscussBinding 回复讨论列表
* DataBinding模型
*
*/
public class ReplyDiscussBinding extends SmartRefreshBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        // Slot 1 is the refresh layout and slot 2 is the list; the constructor passes them to the
        // base in reverse order. Slot 0 is the root.
        sparseIds.put(R.id.srl_reply_discuss, 1);
        sparseIds.put(R.id.rv_reply_discuss, 2);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;


    public ReplyDiscussBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
    }

    public ReplyDiscussBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts every variable id without storing anything.
        return true;

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit that hasPendingBindings reports until executeBindings
            // runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
