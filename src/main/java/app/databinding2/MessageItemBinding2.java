/*
 * Binds a message list item: the root LinearLayout is slot 0, and six id-mapped views fill slots 1
 * to 6 of a 7-slot array, all handed to LinearLayoutBinding. setVariable accepts only variable id
 * 4, a MessageBean, and passes it to setMessage. The dirty cycle uses the single bit 0x2, which
 * invalidateAll sets and executeBindings clears without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.test.R;

public class MessageItemBinding2 extends LinearLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices cast in the constructor; for example,
        // tv_unread_count at 2 is read as bindings[2], a TextView.
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_unread_count, 2);
        sViewsWithIds.put(R.id.iv_red_point, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
    }

    /**
     * Starting at -1 keeps hasPendingBindings true until the first pass clears it.
     */
    public long mDirtyFlags = -1L;

    public MessageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MessageItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]);
        // Clears the marker tag on the root view, then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding's only flag is 0x2, per the flag map at the end.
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
        // Only id 4 is recognised; for any other id the method returns false.
        if (4 == variableId) {
            setMessage((hw.code.learningcloud.pojo.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable MessageBean Message) {

    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
