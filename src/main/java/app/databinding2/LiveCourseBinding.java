/*
 * Binds a live course screen made of a banner, two RecyclerViews and an included title bar, and
 * forwards a TitleData value to that title bar. This class keeps its own titleBar field, read from
 * slot 1 and registered with setContainedBinding, while mTitleData is inherited. setTitleData and
 * invalidateAll set bits in dirtyFlags under this object's lock and request a rebind.
 * executeBindings takes and clears the bits, pushes mTitleData into titleBar when either bit is
 * set, and then runs the title bar's pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class LiveCourseBinding extends BannerTitleBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    /**
     * This is read from slot 1 rather than passed to BannerTitleBinding; invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings all use it.
     */
    public final TitleBarBindingBase2 titleBar;

    // pending-change bits; -1 marks everything dirty
    public long dirtyFlags = -1;

    static {
        // 5 equals the slot count passed to ViewDataBinding.mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The title bar layout is included under slot 0 and its binding fills slot 1; the ids then
        // take slots 2 to 4.
        sIncludes.setIncludes(
            0, new String[]{"layout_default_titlebar"},
            new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_banner, 2);
        sViewsWithIds.put(R.id.live_list, 3);
        sViewsWithIds.put(R.id.review_list, 4);
    }

    public LiveCourseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LiveCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. The banner and both lists go to BannerTitleBinding in
        // slot order 2, 3, 4.
        super(bindingComponent, root, 0
            , (Banner) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
        );
        this.titleBar = (TitleBarBindingBase2) bindings[1];
        // Registers the title bar as a child binding of this one with the ViewDataBinding base.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This must run last, because invalidateAll() calls titleBar.invalidateAll() and would throw NullPointerException
        // before titleBar is assigned.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        this.mTitleData = TitleData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        TitleData TitleData = this.mTitleData;
        // Here 0x1 comes from setTitleData and 0x2 from invalidateAll, so the mask is 0x3. After
        // invalidateAll alone, 0x2 & 0x3 = 0x2, and the current mTitleData, possibly null, is
        // pushed.
        if ((dirtyFlags & 0x3L) != 0) {
            titleBar.setTitleData(TitleData);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
