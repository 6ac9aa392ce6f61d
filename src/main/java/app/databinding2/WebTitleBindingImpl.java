/*
 * Concrete WebTitleBinding that includes the default title bar layout above a WebView and a
 * FrameLayout, and hands its TitleData to the title bar. mapBindings fills slot 0 with the root
 * LinearLayout, slot 1 with the title bar binding, slot 2 with web_wv and slot 3 with
 * flVideoContainer. In dirtyFlags, setTitleData contributes value 2 and invalidateAll value 4.
 * executeBindings forwards titleData when either is set and then flushes the title bar. The
 * lifecycle owner, invalidation and pending checks also reach the title bar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class WebTitleBindingImpl extends WebTitleBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The include under the root (slot 0) is bound as a nested binding in slot 1, inflated
        // from layout_default_titlebar.
        includes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_wv, 2);
        sViewsWithIds.put(R.id.flVideoContainer, 3);
    }

    public WebTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    public WebTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is FrameLayout (slot 3), title bar (slot 1), WebView (slot 2), which
        // differs from slot order.
        super(bindingComponent, root, 1, (FrameLayout) bindings[3], (TitleBarBindingBase2) bindings[1], (WebView) bindings[2]);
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
        // The title bar's pending state counts here because its flags are separate from this
        // binding's.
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
        // Also invalidating the title bar ensures a full rebind here refreshes every title bar
        // view too.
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
            // OR keeps any queued full invalidation: after construction 4 | 2 = 6, and the mask 6
            // in executeBindings still matches.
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
            // The snapshot is taken and cleared under the lock, so setTitleData calls during the
            // pass leave bits for the next one.
            this.dirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // pass the title data on to the included title bar when it is dirty
        if ((6 & dirtyFlags2) != 0) {
            this.titleBar.setTitleData(titleData);
        }
        // Always runs, so changes queued inside the title bar are applied even when titleData was
        // not forwarded.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
}
