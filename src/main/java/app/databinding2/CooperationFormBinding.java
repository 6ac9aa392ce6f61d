/*
 * Gives typed access to the views of a form screen, a NestedScrollView holding a banner, three
 * RecyclerViews, five EditTexts and four TextViews, with no variables or expressions bound.
 * mapBindings() fills the array by id, the constructor passes each slot to HomeBinding2 and calls
 * invalidateAll(), and executeBindings() only clears the single dirty flag. Nothing here sets
 * content or handles input on these views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.test.R;

public class CooperationFormBinding extends HomeBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 come from these ids and slot 0 is the root, hence the length 14 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_banner, 1);
        sViewsWithIds.put(R.id.tv_title_hezuo, 2);
        sViewsWithIds.put(R.id.recy_hezuo, 3);
        sViewsWithIds.put(R.id.tv_title_qiyehuzuo, 4);
        sViewsWithIds.put(R.id.recy_qiyehezuo, 5);
        sViewsWithIds.put(R.id.tv_title_gerenhezuo, 6);
        sViewsWithIds.put(R.id.recy_gerenhezuo, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.et_qiye, 9);
        sViewsWithIds.put(R.id.et_phone, 10);
        sViewsWithIds.put(R.id.et_email, 11);
        sViewsWithIds.put(R.id.et_yixiang, 12);
        sViewsWithIds.put(R.id.tv_submit, 13);
    }
    // views
    public final NestedScrollView rootView;

    /**
     * Stays -1 until invalidateAll() in the constructor sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public CooperationFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public CooperationFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow HomeBinding2's constructor parameter order, not slot order, so a new
        // view needs an id entry, a slot within the array length and a matching parameter
        // position.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (com.youth.banner.Banner) bindings[1]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootView = (NestedScrollView) bindings[0];
        // Clears the root's tag once its reference is held.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and nothing else sets it. After the first executeBindings(), hasPendingBindings() stays
                // false until invalidateAll() runs again.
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
        // Every id is reported as set, and no value is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        // Taking the lock keeps this write consistent with invalidateAll() and
        // hasPendingBindings(), which read and write the flag under the same lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
