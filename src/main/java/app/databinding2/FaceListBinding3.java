/*
 * Binds a screen made of an included title bar and a RecyclerView. Setting titleData sets bit 0x2,
 * notifies property 15 and requests a rebind. executeBindings then forwards titleData to the
 * nested title-bar binding whenever bit 0x2 or 0x4 is set, and afterwards runs that nested
 * binding's own pending work. The lifecycle owner, invalidation and pending checks are all passed
 * through to the title bar, so the two bindings refresh together.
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
public class FaceListBinding3 extends FaceListBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;

    static {
        // Three slots: root 0, included title bar 1 and RecyclerView 2. The include is registered
        // against root slot 0 together with its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.face_list_rv, 2);
    }

    public FaceListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
        // Property id 15 is the same id that setVariable accepts, so observers of that id are told
        // about the new value.
        notifyPropertyChanged(15);
        // Schedules executeBindings instead of running it immediately.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar runs under the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the flags under one lock means a setter running concurrently sets a
        // fresh bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TitleData titleData = this.titleData;
        // 0x6 is 0x2 (titleData set) combined with 0x4 (invalidateAll). Either one pushes
        // titleData, even a null value, to the title bar. For example, flags 0x2 give 0x2 & 0x6 =
        // 0x2, which is nonzero, so the push happens.
        if ((dirtyFlags & 0x6L) != 0) {
            titleBar.setTitleData(titleData);
        }
        // Runs whatever the flags are, so changes pending inside the title bar are applied in this
        // same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's pending work counts as this binding's pending work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // --- fields ---
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * One observed local field. The RecyclerView comes from slot 2 and the title bar from slot 1.
     */
    public FaceListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (app.databinding2.TitleBarBindingBase2) bindings[1]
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
                // Overwrites the flags with 0x4 alone. The next executeBindings sees that bit and
                // pushes titleData again.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested binding as well makes its views refresh in the same cycle.
        titleBar.invalidateAll();
        requestRebind();
    }
}
