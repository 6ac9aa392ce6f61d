/*
 * Binds a header layout that embeds the default title bar as a nested binding, plus an image and
 * three TextViews found by id. The nested title bar is registered with setContainedBinding and
 * kept in step with the header: invalidateAll, hasPendingBindings and setLifecycleOwner all
 * forward to it. A TitleData given under id 15 is stored and flagged with 0x1. On the next
 * executeBindings it is handed to the title bar, which is then run through executeBindingsOn in
 * the same pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.test.R;

public class HeaderBinding extends TitleBarBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means titleData changed and bit 0x2 means a full rebind; every bit is set until the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TitleBarBindingBase2 titleBar;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // Six slots; the included title-bar layout sits under the root (slot 0) and is placed at
        // slot 1.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});

        // The id-mapped views take slots 2 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.textView8, 5);
    }


    /**
     * @param _bindingComponent The DataBinding component.
     * @param root              View that represents the root of the binding layout.
     */
    public HeaderBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public HeaderBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0, (android.widget.ImageView) _bindings[2],
                (android.widget.TextView) _bindings[3], (android.widget.TextView) _bindings[4],
                (android.widget.TextView) _bindings[5]);
        // Slot 1 holds the included layout's binding, not a plain view, so it is cast to the
        // title-bar binding type.
        this.titleBar = (TitleBarBindingBase2) _bindings[1];
        // Registers the title bar as a child of this binding.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header counts as pending while the title bar still has work, even if its own flags
        // are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both rebind in the pass requested next.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; the title data is the only variable this binding holds.
        if (15 == variableId) {
            setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(@Nullable hw.code.learningcloud.pojo.TitleData titleData) {
        // The object is passed on as is, not copied.
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar observes the same lifecycle as the header.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData titleData = this.titleData;
        // The 0x3 mask means a new title or a full rebind pushes the data. After setTitleData the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the child receives the title.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitleData(titleData);
        }
        // Runs the child's pending bindings now, after its data has been set, so the title is
        // applied in this pass.
        executeBindingsOn(titleBar);
    }
}
