/*
 * Concrete binding for a course item layout. It maps the root plus three id-tagged views into an
 * array, passes them to the superclass and accepts one ClassAndTrainBean variable under id 4. The
 * constructor marks the binding dirty and requests a rebind. executeBindings then only clears the
 * dirty flags, so no view is updated from binding state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

@SuppressWarnings("unchecked")
public class CourseItemBinding3 extends ImageTextBinding6 {

    /**
     * No included layouts are mapped for this binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 3, and mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_course_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
    }

    public CourseItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root and the id-tagged views into a four-element array before delegating.
        // The count must exceed the highest slot index, which here is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Variables
     */
    public void setClassAndTrainBean(@Nullable ClassAndTrainBean classAndTrainBean) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 4 is recognised. Any other id returns false, telling the caller the variable is
        // not part of this layout. A non-null value of the wrong type under id 4 throws
        // ClassCastException.
        if (4 == variableId) {
            setClassAndTrainBean((ClassAndTrainBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing inside the lock keeps hasPendingBindings consistent with the work just
            // consumed.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // --- fields ---
    public long mDirtyFlags = 0xffffffffffffffffL;
    public CourseItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes 0 observed local fields, and onFieldChange returns false for every change. The
        // superclass receives slots 1, 3 and 2 in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root. setRootTag then tags the root with this binding so it
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so earlier bits are dropped. requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
