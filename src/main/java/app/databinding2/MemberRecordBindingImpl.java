/*
 * Concrete member record binding. mapBindings finds the root layout, the included title bar and
 * the list, and the base class stores and registers the title bar. Title data flows from
 * setTitleData through a dirty bit into executeBindings, which hands it to the title bar and then
 * runs the title bar's own bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class MemberRecordBindingImpl extends MemberRecordBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the default title bar include at 1, and the list at 2 via
        // its id.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"layout_default_titlebar"}
                , new int[]{1}
                , new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_member_record, 2);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    // bits of the bindings that still need to be rebound
    public long mDirtyFlags = -1L;

    public MemberRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MemberRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class stores and registers the title bar, so this constructor only handles the
        // root slot.
        super(bindingComponent, root, 1
                , (TitleBarBindingBase2) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass set bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;

        // Mask 6 covers bit 2 from setTitleData and bit 4 from invalidateAll. For example, flags
        // of 2 give 2 & 6 = 2, so the title is pushed; the initial -1 passes as well.
        if ((dirtyFlags & 6) != 0) {
            titleBar.setTitleData(titleData);
        }
        // Runs the include's bindings after it has received the title, so its views reflect the
        // new value.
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
            // Only the full-rebind bit remains, which mask 6 catches.
            mDirtyFlags = 4;
        }
        // Invalidates the include as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            // Any id other than the title data id is reported as not set.
            return false;
        }
        return true;
    }

    public void setTitleData(@Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            // Bit 2 marks the title as changed.
            mDirtyFlags |= 2;
        }
        // Uses the same variable id that setVariable matches.
        notifyPropertyChanged(15);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // Keeps the include on the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycle_owner);
    }

}
