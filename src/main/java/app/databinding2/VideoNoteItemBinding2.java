/*
 * Concrete binding for a video note item. It maps the root plus seven id-tagged views and accepts
 * a VideoNoteBean under variable id 4. The constructor hands seven views to the superclass, tags
 * the root and marks the binding dirty. executeBindings then only clears the flags, so no view is
 * updated from binding state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.note.VideoNoteBean;
import hw.code.learningcloud.test.R;

@SuppressWarnings("unchecked")
public class VideoNoteItemBinding2 extends ImageActionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;

    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven ids fill slots 1 to 7 behind root slot 0, giving the array size of 8.
        sViewsWithIds.put(R.id.iv_head_img, 1);
        sViewsWithIds.put(R.id.tv_nick_name, 2);
        sViewsWithIds.put(R.id.tv_time_before, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.iv_content, 5);
        sViewsWithIds.put(R.id.tv_has_pic, 6);
        sViewsWithIds.put(R.id.ll_see_detail, 7);
    }

    public VideoNoteItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 must exceed the highest slot index, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Variables
     */
    public void setVideoNoteBean(@Nullable VideoNoteBean videoNoteBean) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 4 is recognised, and other ids return false. A non-null value of another type
        // throws ClassCastException.
        if (4 == variableId) {
            setVideoNoteBean((VideoNoteBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the lock so hasPendingBindings reports false once this pass has run.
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
    public VideoNoteItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // No observed local fields. The superclass receives slots 5, 1, 7, 4, 6, 2, 3, grouped by
        // view type, so argument order differs from id order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then links the root view to this binding.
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
                // Assigns 0x2, dropping earlier bits, then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
