/*
 * Holds three TextViews of a notice layout under a LinearLayout root and accepts a
 * ClassAndTrainBean variable without binding it to any view. The constructor maps the views by id
 * and calls invalidateAll(), and executeBindings() only clears the dirty flags, so nothing here
 * writes the texts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

public class ClassTrainNoticeBinding extends ThreeTextBinding4  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 come from these ids and slot 0 is the root, giving the array length 4
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_jiesong, 1);
        sViewsWithIds.put(R.id.tv_flight_time, 2);
        sViewsWithIds.put(R.id.tv_wenxintishi_text, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ClassTrainNoticeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ClassTrainNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, and executeBindings() clears whatever bits are set.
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
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 is routed to setClassAndTrain() and reported as set; any other id returns false.
        boolean variableSet = true;
        if (4 == variableId) {
            setClassAndTrain((hw.code.learningcloud.pojo.home.ClassAndTrainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps nothing and sets no dirty bit, so passing a bean triggers no rebind.
     */
    public void setClassAndTrain(hw.code.learningcloud.pojo.home.ClassAndTrainBean ClassAndTrain) {
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings() return false until invalidateAll()
        // runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
