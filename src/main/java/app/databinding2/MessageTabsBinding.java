package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

/**
 * Slots are 0 for the root LinearLayout, 1 for the included title bar, 2 for the TabLayout and 3
 * for the ViewPager.
 */
public class MessageTabsBinding extends TaskTabBinding {
    public static final ViewDataBinding.i_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    // pending-change bits; -1 marks everything dirty
    public long dirtyFlags = -1;

    static {
        // 4 equals the slot count passed to ViewDataBinding.a below.
        sIncludes = new ViewDataBinding.i_2(4);
        sIncludes.a(
            0, new String[]{"layout_default_titlebar"},
            new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        // These must match the constructor's casts: slot 2 is the TabLayout and slot 3 the
        // ViewPager.
        sViewsWithIds.put(R.id.msg_root_tl, 2);
        sViewsWithIds.put(R.id.msg_root_vp, 3);
    }

    public MessageTabsBinding(a.k.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MessageTabsBinding(a.k.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TitleBarBindingBase2) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        // This is the last step, because g() calls titleBar.g(), which needs titleBar to be set by
        // the super call first.
        g();
    }


    @Override
    public void g() {
        synchronized (this) {
            // This is the full-rebind bit. titleData uses 0x2, and bit 0x1 is never set here.
            dirtyFlags = 0x4L;
        }
        titleBar.g();
        h();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.f()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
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
        this.titleData = TitleData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.h();
    }

    @Override
    public void a(a.p.i_2 lifecycleOwner) {
        super.a(lifecycleOwner);
        titleBar.a(lifecycleOwner);
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a concurrent setTitleData pending for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData TitleData = this.titleData;
        // 0x6 = 0x2 | 0x4. Right after construction the flags are 0x4, so the title is pushed once
        // even with no titleData set.
        if ((dirtyFlags & 0x6L) != 0) {
            titleBar.setTitleData(TitleData);
        }
        ViewDataBinding.d(titleBar);
    }
}
