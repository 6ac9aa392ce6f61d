/*
 * Binds a list item LinearLayout holding two text views and a plain View located by id.
 * setVariable accepts one variable, id 4, and passes it to setClassAndTrain. invalidateAll sets
 * bit 0x2, and executeBindings only clears the flags, so no view is written from data in this
 * class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

public class ClassTimeItemBinding extends TitleSubItemBinding {

    @androidx.annotation.Nullable
    public static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, and these three ids fill slots 1 to 3 of the four that mapBindings
        // creates.
        sViewsWithIds.put(R.id.view_xvxian1, 1);
        sViewsWithIds.put(R.id.tv_day_date, 2);
        sViewsWithIds.put(R.id.tv_yuyue, 3);
    }
    // pending binding flags
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final LinearLayout linearLayout;

    public ClassTimeItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ClassTimeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's order: tv_day_date from slot 2, tv_yuyue from slot
        // 3, then the view_xvxian1 View from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and hasPendingBindings reports true until
                // executeBindings zeroes it.
                mDirtyFlags = 2;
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
        // Any id other than 4 returns false, which tells the caller this layout has no such
        // variable.
        if (4 == variableId) {
            setClassAndTrain((ClassAndTrainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClassAndTrain(@androidx.annotation.Nullable ClassAndTrainBean classAndTrain) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
