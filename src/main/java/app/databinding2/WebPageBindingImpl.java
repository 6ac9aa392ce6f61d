/*
 * Concrete web page binding. mapBindings fills three slots (the root layout, the included title
 * bar and the WebView), and the constructor registers the title bar as a child binding.
 * setTitleData stores the data, sets a dirty bit and requests a rebind. executeBindings snapshots
 * the bits, pushes the title into the title bar and runs its bindings. invalidateAll and
 * hasPendingBindings reach into the include as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class WebPageBindingImpl extends WebPageBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(3);
        // The include sits in the root and takes slot 1; the WebView takes slot 2 through its id.
        sIncludes.setIncludes(0
                , new String[]{"layout_default_titlebar"}
                , new int[]{1}
                , new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_park, 2);
    }
    // views
    @NonNull
    public final TitleBarBindingBase2 titleBar;
    @NonNull
    public final LinearLayout rootLayout;

    // bits of the bindings that still need to be rebound
    public long mDirtyFlags = -1L;

    public WebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (WebView) bindings[2]
        );
        this.titleBar = (TitleBarBindingBase2) bindings[1];
        // Registers the include as a child binding of this one.
        setContainedBinding(titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = super.titleData;

        // Mask 3 is bit 1 from setTitleData plus bit 2 from invalidateAll. For example, after
        // invalidateAll the flags are 2, and 2 & 3 = 2, so the current title is pushed again.
        if ((dirtyFlags & 3) != 0) {
            titleBar.setTitleData(titleData);
        }
        // Runs the include's own bindings after it has received the title.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit, which mask 3 catches.
            mDirtyFlags = 2;
        }
        // Invalidates the include as well, so its views are fully rebound.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            // Ids other than the title data id are reported as not set.
            return false;
        }
        return true;
    }

    @Override
    public void setTitleData(@Nullable TitleData titleData) {
        super.titleData = titleData;
        synchronized (this) {
            // Bit 1 marks the title as changed.
            mDirtyFlags |= 1L;
        }
        // Uses the same variable id that setVariable matches.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // Keeps the include on this binding's lifecycle owner.
        this.titleBar.setLifecycleOwner(lifecycle_owner);
    }
}
