/*
 * Binds a discussion item LinearLayout with ten child views located by id: four images, a nested
 * LinearLayout and five text views. setVariable accepts only id 4 and hands the value to
 * setDiscussItem. invalidateAll sets bit 0x2 and executeBindings only clears the flags, so no view
 * is written from data in this class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.discuss.DiscussItemBean;
import hw.code.learningcloud.test.R;

public class DiscussItemBinding extends InfoGridBinding {

    @androidx.annotation.Nullable
    public static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids take slots 1 to 10 and the root takes slot 0, which is why 11 is passed to
        // mapBindings.
        sViewsWithIds.put(R.id.iv_head_img, 1);
        sViewsWithIds.put(R.id.tv_nick_name, 2);
        sViewsWithIds.put(R.id.tv_time_before, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.iv_content, 5);
        sViewsWithIds.put(R.id.ll_huifu, 6);
        sViewsWithIds.put(R.id.iv_huifu_del, 7);
        sViewsWithIds.put(R.id.tv_huifu_del, 8);
        sViewsWithIds.put(R.id.iv_huifu_pic, 9);
        sViewsWithIds.put(R.id.tv_huifu, 10);
    }
    // pending binding flags
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final LinearLayout linearLayout;

    public DiscussItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DiscussItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass groups the views by type, so the slots are read out of order. The images
        // come from slots 5, 1, 7 and 9, the ll_huifu layout from slot 6, and the text views from
        // slots 4, 10, 8, 2 and 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);

        setRootTag(root);
        // Schedules the first pass. Until it runs, the flags hold the full-rebind bit instead of
        // the initial all-ones value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and keeps hasPendingBindings true until the next
                // pass.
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
        // Any other id returns false, so the caller learns that this layout does not declare the
        // variable.
        if (4 == variableId) {
            setDiscussItem((DiscussItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiscussItem(@androidx.annotation.Nullable DiscussItemBean discussItem) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
