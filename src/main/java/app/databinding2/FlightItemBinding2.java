/*
 * Binds a row layout of four TextViews and a plain View. The constructor maps six slots, passes
 * them to the base binding in its parameter order, and requests a first rebind. setVariable routes
 * id 4 to setTrainInfo and rejects the rest; executeBindings clears the dirty state without
 * touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

public class FlightItemBinding2 extends BaseTextsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Five ids fill slots 1 to 5 after the root in slot 0, hence six slots for mapBindings.
        viewIds.put(R.id.view_xvxian1, 1);
        viewIds.put(R.id.tv_day_date, 2);
        viewIds.put(R.id.tv_flight_number, 3);
        viewIds.put(R.id.tv_arrive_time, 4);
        viewIds.put(R.id.tv_airport, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FlightItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    public FlightItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the base constructor, not the slot numbers: slot 5 is first and the plain
        // View from slot 1 is last.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets bit 0x2 over the all-ones value; hasPendingBindings then
                // reports true until executeBindings zeroes it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for any id other than 4, so the caller knows the variable was not
            // taken.
            if (4 == variableId) {
                setTrainInfo((ClassAndTrainBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setTrainInfo(@Nullable ClassAndTrainBean TrainInfo) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
