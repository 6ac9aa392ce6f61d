/*
 * Concrete trip item binding. mapBindings fills six slots, and the constructor passes the trip
 * views to TripItemBinding, stores and registers the included title bar, and keeps the root
 * layout. setTitleData records the data and sets a dirty bit. executeBindings pushes the data into
 * the title bar before running the title bar's own bindings. invalidateAll and hasPendingBindings
 * cover the include too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class TripItemBindingImpl extends TripItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(6);
        // The include sits in the root and takes slot 1; the id-mapped views take slots 2 to 5.
        sIncludes.setIncludes(0
                , new String[]{"layout_default_titlebar"}
                , new int[]{1}
                , new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_trip_title, 2);
        sViewsWithIds.put(R.id.tv_trip_date, 3);
        sViewsWithIds.put(R.id.tv_trip_days, 4);
        sViewsWithIds.put(R.id.ll_trip, 5);
    }

    // views
    @NonNull
    public final TitleBarBindingBase2 titleBar;
    @NonNull
    public final LinearLayout rootLayout;
    // bits of the bindings that still need to be rebound
    public long mDirtyFlags = -1L;

    public TripItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TripItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the trip layout argument is slot 5 from R.id.ll_trip, and the title text is
        // slot 2.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.titleBar = (TitleBarBindingBase2) bindings[1];
        // Registers the title bar as a child binding of this one.
        setContainedBinding(titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        // Snapshot and clear under the lock, so bits set during this pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = this.mTitleData;

        // Mask 3 is bit 1 from setTitleData plus bit 2 from invalidateAll. For example, flags of 1
        // give 1 & 3 = 1, so the title is pushed.
        if ((dirtyFlags & 3) != 0) {
            titleBar.setTitleData(titleData);
        }
        // Runs the title bar's own pending bindings after it has received the title.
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
        // Invalidates the include as well.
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

    public void setTitleData(@Nullable TitleData titleData) {
        this.mTitleData = titleData;
        synchronized (this) {
            // Bit 1 marks the title as changed.
            mDirtyFlags |= 1;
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
