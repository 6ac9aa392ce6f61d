/*
 * Binds an order list item, handing two LinearLayouts and six texts to CardTextBinding while
 * keeping the root LinearLayout itself. The static table assigns eight layout ids to slots 1 to 8,
 * mapBindings builds a nine-slot array with the root at 0, and the constructor clears the root tag
 * and requests the first rebind. There are no binding variables, so the single flag bit 0x1 only
 * marks that the first pass has not run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OrderItemBinding extends CardTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_order_number, 1);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_buy_state, 2);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.ll_container, 3);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_total_pay, 4);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.ll_buying, 5);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_cancel_order, 6);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_pay_now, 7);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_delete_order, 8);
    }
    // pending binding flags, all set until the first binding pass
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;

    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids; adding an id to the table needs this count
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the layout ids, not the slot numbers:
        // ll_buying at slot 5 comes first and tv_total_pay at slot 4 last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to the views; clearing the flags is what makes hasPendingBindings
        // turn false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
