/*
 * Concrete TitleTabPagerBinding that adds an included title bar, declared and nested here rather
 * than in the base class. mapBindings puts the root LinearLayout at slot 0, the title bar binding
 * at 1 and the TabLayout and ViewPager at 2 and 3. Here the bits are swapped relative to the
 * sibling classes: setTitleData ORs value 1, invalidateAll sets value 2, and executeBindings tests
 * mask 3. When either bit is set the stored titleData goes to the title bar before its bindings
 * are run. Lifecycle owner, invalidation and pending checks are all forwarded to the title bar.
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

public class TitleTabPagerBindingImpl extends TitleTabPagerBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TitleBarBindingBase2 titleBar;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The include under the root view (slot 0) becomes the nested binding in slot 1, inflated
        // from layout_default_titlebar.
        includes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.score_tl, 2);
        sViewsWithIds.put(R.id.score_vp, 3);
    }

    public TitleTabPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    public TitleTabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[2], (ViewPager) bindings[3]);
        // The title bar is assigned after super returns because the base constructor does not take
        // it.
        this.titleBar = (TitleBarBindingBase2) bindings[1];
        // Nesting must follow the assignment so this binding becomes the target of the title bar's
        // rebind requests.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the title bar also makes this binding report pending, though its own
        // flags are tracked separately.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation here uses value 2; with setTitleData's value 1 both bits fall
            // inside the mask 3 that executeBindings checks.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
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
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            // OR preserves a pending full invalidation, e.g. 2 | 1 = 3, so neither kind of change
            // is dropped before the next pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // Zeroing inside the lock while keeping a copy lets later setters mark new work
            // without racing with this pass.
            this.dirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // pass the title data on to the included title bar when it is dirty
        if ((3 & dirtyFlags2) != 0) {
            this.titleBar.setTitleData(titleData);
        }
        // Runs whether or not titleData was pushed, flushing any changes queued inside the title
        // bar itself.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
}
