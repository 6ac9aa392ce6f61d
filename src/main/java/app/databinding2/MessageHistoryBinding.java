/*
 * Holds a row's TextView and ImageView under a LinearLayout root and accepts a MessageBean
 * variable without binding it to a view. The views are found by id, the constructor ends with
 * invalidateAll(), and executeBindings() only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

public class MessageHistoryBinding extends ImageTextBinding5  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 come from these ids and slot 0 is the root, giving the array length 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_history_content, 1);
        sViewsWithIds.put(R.id.iv_delete_history, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public MessageHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MessageHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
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
        // Only id 4 is accepted and reported as set; a value that is neither null nor a
        // MessageBean fails the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setMessageBean((hw.code.learningcloud.pojo.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores nothing and sets no bit, so no rebind follows.
     */
    public void setMessageBean(hw.code.learningcloud.pojo.MessageBean MessageBean) {
    }

    @Override
    public void executeBindings() {
        // Leaves hasPendingBindings() false until invalidateAll() is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
