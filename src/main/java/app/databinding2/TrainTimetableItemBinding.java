/*
 * Binds a row of three text views, train_date, train_name and train_classroom, under a
 * LinearLayout root, all located by id. Nothing is written to the views; dirtyFlags only records
 * that a rebind was asked for, set to 0x2 by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TmsTimetableEntity;
import hw.code.learningcloud.test.R;

public class TrainTimetableItemBinding extends TimetableBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_date, 1);
        sViewsWithIds.put(R.id.train_name, 2);
        sViewsWithIds.put(R.id.train_classroom, 3);
    }

    public TrainTimetableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TrainTimetableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the classroom (slot 3), the date (slot 1) and the name (slot 2) in that
        // order, so each cast must stay paired with its slot when the layout changes.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is cast to TmsTimetableEntity and passed to setTimetable, so a value of another
        // type throws ClassCastException. Other ids return false.
        if (1 == variableId) {
            setTimetable((TmsTimetableEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimetable(TmsTimetableEntity timetable) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
