/*
 * Concrete binding for a discussion list item on top of StatGridBinding. mapBindings places the
 * root in slot 0 and thirteen mapped views in slots 1 to 13, and the constructor casts those slots
 * and forwards them. setVariable routes a DiscussItemBean to setBean. invalidateAll,
 * hasPendingBindings and executeBindings write, test and reset a long dirty flag, always under
 * this object's monitor.
 */
package app.databinding2;

import android.view.View;

import hw.code.learningcloud.pojo.discuss.DiscussItemBean;
import hw.code.learningcloud.test.R;

public class DiscussItemBinding2 extends StatGridBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each put assigns a layout ID its array slot. These numbers decide which index the
     * constructor must read for each view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_discuss_title, 1);
        sViewsWithIds.put(R.id.tv_time_before, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.iv_content, 4);
        sViewsWithIds.put(R.id.tv_has_pic, 5);
        sViewsWithIds.put(R.id.ll_zan, 6);
        sViewsWithIds.put(R.id.iv_zan_pic, 7);
        sViewsWithIds.put(R.id.tv_zan_count, 8);
        sViewsWithIds.put(R.id.ll_update_delete, 9);
        sViewsWithIds.put(R.id.iv_note_update, 10);
        sViewsWithIds.put(R.id.tv_note_update, 11);
        sViewsWithIds.put(R.id.iv_note_delete, 12);
        sViewsWithIds.put(R.id.tv_note_delete, 13);
    }
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;
    public DiscussItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots hold the root plus the thirteen IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DiscussItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are forwarded in the parent's parameter order: four ImageViews (slots 4, 12,
        // 10, 7), then two LinearLayouts (9, 6), then seven TextViews (3, 1, 5, 13, 11, 2, 8).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. Setting it makes hasPendingBindings return true
                // until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ID 4 is handled. Null passes the cast, a wrong type throws ClassCastException, and
        // other IDs return false.
        if (4 == variableId) {
            setBean((DiscussItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(DiscussItemBean Bean) {
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
