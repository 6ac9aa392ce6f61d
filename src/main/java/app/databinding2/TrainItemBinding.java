/*
 * Binds a training list item: three TextViews found by id go to the base binding, and the root
 * LinearLayout stays here. setVariable accepts id 4 and passes it to setClassInfo, whose empty
 * body drops the value, so a rebind never fills the views. invalidateAll sets the dirty flag 0x2,
 * and only executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.test.R;

public class TrainItemBinding extends ThreeTextBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;

        // The ids fill slots 1 to 3 of the four-slot array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_train_time, 1);
        sViewsWithIds.put(R.id.tv_course_name, 2);
        sViewsWithIds.put(R.id.tv_class_room, 3);
    }

    /**
     * @param _bindingComponent The DataBinding component.
     * @param root              View that represents the root of the binding layout.
     */
    public TrainItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    public TrainItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Passed in reverse slot order, 3, 2, 1, to match the base constructor.
        super(_bindingComponent, _root, 0, (android.widget.TextView) _bindings[3],
                (android.widget.TextView) _bindings[2], (android.widget.TextView) _bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) _bindings[0];
        // Clears the root's mapping tag.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is used; nothing here raises 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (4 == variableId) {
            setClassInfo((hw.code.learningcloud.pojo.home.ClassAndTrainBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores nothing, sets no flag and requests no rebind.
     */
    public void setClassInfo(@Nullable hw.code.learningcloud.pojo.home.ClassAndTrainBean classInfo) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
}
