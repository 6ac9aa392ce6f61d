/*
 * Binds a message screen holding an included title bar, a TabLayout and a ViewPager, and forwards
 * a TitleData value to the title bar. The constructor maps four slots and hands the title bar,
 * tabs and pager to TaskTabBinding, whose titleBar and titleData fields this class uses.
 * setTitleData and invalidateAll record bits in dirtyFlags under this object's lock and request a
 * rebind. executeBindings takes and clears those bits, pushes titleData into titleBar if either
 * bit is set, and then runs the title bar's own pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class MessageTabsBinding extends TaskTabBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    // pending-change bits; -1 marks everything dirty
    public long dirtyFlags = -1;

    static {
        // 4 equals the slot count passed to ViewDataBinding.mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0 holds the included title bar layout, whose binding goes to slot 1; the tab layout
        // and pager take slots 2 and 3.
        sIncludes.setIncludes(
            0, new String[]{"layout_default_titlebar"},
            new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_root_tl, 2);
        sViewsWithIds.put(R.id.msg_root_vp, 3);
    }

    public MessageTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MessageTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TitleBarBindingBase2) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is the last step, because invalidateAll() calls titleBar.invalidateAll(), which needs titleBar to be set by
        // the super call first.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // The plain assignment sets bit 0x4 and replaces any pending 0x2. The title bar is
        // invalidated too, so its own bindings run again in the next pass.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setTitleData(TitleData TitleData) {
        // The field is stored before the bit is set under the lock, so a pass that sees bit 0x2
        // also sees this value.
        this.titleData = TitleData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData TitleData = this.titleData;
        // With flags 0x2 from setTitleData, 0x2 & 0x6 = 0x2 and the value is pushed. With flags 0
        // nothing is pushed, yet executeBindingsOn still runs the title bar.
        if ((dirtyFlags & 0x6L) != 0) {
            titleBar.setTitleData(TitleData);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
