/*
 * Binds a message list screen: an included title bar, a LinearLayout, a SmartRefreshLayout and a
 * RecyclerView. Setting titleData sets bit 0x2, notifies property 15 and requests a rebind.
 * executeBindings forwards titleData to the nested title-bar binding when bit 0x2 or 0x4 is set,
 * then runs the nested binding's own pending work. The lifecycle owner, invalidation and pending
 * checks are passed through to the title bar so both refresh together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

@SuppressWarnings("unchecked")
public class MessageCenterBinding extends RecyclerRefreshBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;

    static {
        // Five slots: root 0, included title bar 1, then slots 2 to 4 for the three id-mapped
        // views. The include is registered against root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_all_read, 2);
        sViewsWithIds.put(R.id.srl_message, 3);
        sViewsWithIds.put(R.id.rv_message, 4);
    }

    /**
     * The count of 5 must exceed the highest slot index, which is 4.
     */
    public MessageCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Variables
     */
    @Override
    public void setTitleData(@Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 15 matches the id that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title bar the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 15 is handled, and other ids return false. A non-null value that is not a
        // TitleData throws ClassCastException.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock keeps a concurrent setter's bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TitleData titleData = this.titleData;
        // 0x6 covers 0x2 (titleData set) and 0x4 (invalidateAll). After the constructor, flags are
        // 0x4, and 0x4 & 0x6 is nonzero, so even a null titleData is pushed on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {
            titleBar.setTitleData(titleData);
        }
        // Runs on every pass so the title bar applies its own pending changes now.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title bar counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // --- fields ---
    public long mDirtyFlags = 0xffffffffffffffffL;
    public MessageCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One observed local field. Slot order to the superclass is 1, 2, 4, 3: title bar,
        // LinearLayout, RecyclerView, then SmartRefreshLayout.
        super(bindingComponent, root, 1
            , (app.databinding2.TitleBarBindingBase2) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
                // Overwrites any earlier bits with 0x4, which makes the next pass push titleData
                // again.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding too, so its views refresh in the same cycle.
        titleBar.invalidateAll();
        requestRebind();
    }
}
