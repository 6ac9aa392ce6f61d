/*
 * Binds a layout of two LinearLayouts and a TextView. The constructor maps them into a four-slot
 * array, passes them to the base binding in its parameter order, and requests a first rebind.
 * setVariable accepts only id 4, routing it to setCourseInfo; executeBindings just clears the
 * dirty state, so no view is written here.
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

public class CourseStateBinding extends BaseLinearBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 3 follow these ids; slot 0 is the root LinearLayout, giving the count of 4
        // passed to mapBindings.
        viewIds.put(R.id.ll_shensuo, 1);
        viewIds.put(R.id.ll_course_state, 2);
        viewIds.put(R.id.tv_course_state, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public CourseStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public CourseStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 for a full refresh. This replaces the all-ones value from the field
                // initializer, which runs before the constructor body.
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
            // Any other id returns false, telling the caller this binding has no such variable;
            // for id 4, a value that is not a ClassAndTrainBean throws ClassCastException.
            if (4 == variableId) {
                setCourseInfo((ClassAndTrainBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setCourseInfo(@Nullable ClassAndTrainBean CourseInfo) {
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
