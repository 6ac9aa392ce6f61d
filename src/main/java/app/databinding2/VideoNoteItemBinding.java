/*
 * Concrete binding for a video note item. mapBindings fills sixteen slots: the root layout at 0
 * and fifteen id-mapped views at 1 to 15. The constructor hands those views to SignGridBinding
 * grouped by type. A dirty flag records that a binding pass is due, and executeBindings only
 * clears it. setVariable routes one variable id to setNoteBean.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.note.VideoNoteBean;
import hw.code.learningcloud.test.R;

public class VideoNoteItemBinding extends SignGridBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a fixed slot that the constructor casts back out.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_img, 1);
        sViewsWithIds.put(R.id.tv_nick_name, 2);
        sViewsWithIds.put(R.id.tv_time_before, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.iv_content, 5);
        sViewsWithIds.put(R.id.ll_zan, 6);
        sViewsWithIds.put(R.id.iv_zan_pic, 7);
        sViewsWithIds.put(R.id.tv_zan_count, 8);
        sViewsWithIds.put(R.id.ll_update_delete, 9);
        sViewsWithIds.put(R.id.ll_note_update, 10);
        sViewsWithIds.put(R.id.iv_note_update, 11);
        sViewsWithIds.put(R.id.tv_note_update, 12);
        sViewsWithIds.put(R.id.ll_note_delete, 13);
        sViewsWithIds.put(R.id.iv_note_delete, 14);
        sViewsWithIds.put(R.id.tv_note_delete, 15);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    // bits of the bindings that still need to be rebound
    public long mDirtyFlags = -1L;

    public VideoNoteItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public VideoNoteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by type as the superclass expects, not by slot. Images come first
        // (slots 5, 1, 14, 11, 7), then linear layouts (13, 10, 9, 6), then text views (4, 2, 15,
        // 12, 3, 8).
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[14]
                , (ImageView) bindings[11]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A pass only resets the flag.
            this.mDirtyFlags = 0;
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report work until the next pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public void setNoteBean(@Nullable VideoNoteBean noteBean) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this id is accepted; any other returns false, so the caller knows the value was not
        // set.
        if (4 == variableId) {
            setNoteBean((VideoNoteBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
