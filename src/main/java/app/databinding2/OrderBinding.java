/*
 * Binds an order layout of five text views under a root LinearLayout. The constructor maps six
 * slots into the base class and sets one pending bit. No variable or expression is bound, so
 * setVariable accepts every id without storing it, and the binding pass only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

/**
* OrderBinding 订单
* DataBinding模型
*
*/
public class OrderBinding extends StatsBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        // These ids fill slots 1 to 5, and slot 0 is the root. The base receives them in its own
        // order, with slot 2 first.
        sparseIds.put(R.id.tv_order_number, 1);
        sparseIds.put(R.id.tv_buy_state, 2);
        sparseIds.put(R.id.tv_member_card_name, 3);
        sparseIds.put(R.id.tv_price, 4);
        sparseIds.put(R.id.tv_valid_date, 5);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;


    public OrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIds));
    }

    public OrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
            // Bit 1 is the only flag. hasPendingBindings returns true from construction until
            // executeBindings clears it.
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
