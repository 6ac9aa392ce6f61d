/*
 * Concrete TabTitleBinding that includes the default title bar layout and feeds it the page's
 * TitleData. mapBindings puts the root LinearLayout in slot 0, the title bar binding in slot 1 and
 * the TabLayout and ViewPager in slots 2 and 3. A new titleData ORs value 2 into dirtyFlags and
 * invalidateAll sets value 4. executeBindings hands titleData to the title bar when either bit is
 * present, then flushes the title bar. Pending checks, invalidation and the lifecycle owner are
 * passed on to the title bar.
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

public class TabTitleBindingImpl extends TabTitleBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // Binds the include found under the root (slot 0) as a nested binding in slot 1, built
        // from layout_default_titlebar.
        includes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_note_tab, 2);
        sViewsWithIds.put(R.id.my_note_vp, 3);
    }

    public TabTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    public TabTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 goes to the superclass along with the title bar binding and the two
        // id-mapped views.
        super(bindingComponent, root, 1, (TitleBarBindingBase2) bindings[1], (TabLayout) bindings[2], (ViewPager) bindings[3]);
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
        // The title bar has its own dirty state, so this binding is also pending whenever the
        // title bar is, even with dirtyFlags at 0.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // The title bar is invalidated too, so a full rebind here also forces its views to
        // refresh.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 is the only variable accepted; it is the same id announced by
        // notifyPropertyChanged in setTitleData.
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
            // OR instead of assignment keeps a pending full invalidation: 4 | 2 gives 6, and
            // executeBindings still sees both bits.
            this.dirtyFlags |= 2;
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
            // Taking and zeroing the flags inside the lock means a concurrent setTitleData is
            // either caught in this pass or leaves bits for the next one.
            this.dirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // pass the title data on to the included title bar when it is dirty
        if ((6 & dirtyFlags2) != 0) {
            this.titleBar.setTitleData(titleData);
        }
        // Called even when no bit matched, so pending changes inside the title bar itself are
        // still applied.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
}
