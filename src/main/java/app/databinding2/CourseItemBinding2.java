/*
 * Gives typed access to the views of a course list item: a LinearLayout root holding five
 * ImageViews, another LinearLayout and seven TextViews, none bound to variables. mapBindings()
 * finds all thirteen views by id, the constructor passes them to ThumbnailGridBinding and calls
 * invalidateAll(), and executeBindings() only clears the single dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

public class CourseItemBinding2 extends ThumbnailGridBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 come from these ids and slot 0 is the root, so the array length is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sk_name, 1);
        sViewsWithIds.put(R.id.tv_sk_state, 2);
        sViewsWithIds.put(R.id.tv_course_time, 3);
        sViewsWithIds.put(R.id.tv_course_student, 4);
        sViewsWithIds.put(R.id.tv_course_address, 5);
        sViewsWithIds.put(R.id.ll_myd, 6);
        sViewsWithIds.put(R.id.iv_star_1, 7);
        sViewsWithIds.put(R.id.iv_star_2, 8);
        sViewsWithIds.put(R.id.iv_star_3, 9);
        sViewsWithIds.put(R.id.iv_star_4, 10);
        sViewsWithIds.put(R.id.iv_star_5, 11);
        sViewsWithIds.put(R.id.tv_star_count, 12);
        sViewsWithIds.put(R.id.tv_people_count, 13);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public CourseItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public CourseItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow ThumbnailGridBinding's parameter order: slots 7 to 11 first, then
        // 6, 5, 4, 3, 13, 1, 2 and 12. Changing either list without the other puts views in the
        // wrong fields or fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and nothing but invalidateAll() sets it.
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        // After this, hasPendingBindings() is false until invalidateAll() runs again, since no
        // setter sets a bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
