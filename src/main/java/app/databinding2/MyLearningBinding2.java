/*
 * Binds a FrameLayout screen holding two LinearLayouts, a TabLayout and a ViewPager. One click
 * listener is built in the constructor with this binding as its callback, and it is attached to
 * rightLayout during a full rebind. A click reads the current tabInfo and calls toLogin on it when
 * it is set. setTabInfo stores the navigator, marks bit 0x1 and requests a rebind, but only bit
 * 0x2 makes executeBindings touch a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.page.mylearning.MyLearningFragment;
import hw.code.learningcloud.test.R;

public class MyLearningBinding2 extends MyLearningBinding implements PositionClickListener.ItemClickCallback {

    @androidx.annotation.Nullable
    public static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is missing from this id table, so mapBindings finds that view by its tag. Slot 0
        // is the root FrameLayout.
        sViewsWithIds.put(R.id.learning_layout, 2);
        sViewsWithIds.put(R.id.ml_root_tl, 3);
        sViewsWithIds.put(R.id.ml_root_vp, 4);
    }
    // pending binding flags
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final FrameLayout frameLayout;
    @androidx.annotation.Nullable
    public final View.OnClickListener clickListener;

    public MyLearningBinding2(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MyLearningBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (TabLayout) bindings[3]
            , (ViewPager) bindings[4]
            );
        this.rightLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);

        setRootTag(root);
        // The listener is created before invalidateAll, so it already exists when the first pass
        // attaches it. Its unit id is 1, which onItemClick does not read.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted, the same id that setTabInfo sends through notifyPropertyChanged.
        if (6 == variableId) {
            setTabInfo((MyLearningFragment.LoginNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabInfo(@androidx.annotation.Nullable MyLearningFragment.LoginNavigator tabInfo) {
        this.tabInfo = tabInfo;
        synchronized(this) {
            // Example: the constructor leaves the flags at 0x2, and the first pass clears them. A
            // later call here sets only 0x1, so executeBindings skips the listener step. This
            // still works because the listener reads tabInfo at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.rightLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int __unitId, View viewId) {
        // localize variables for thread safety
        MyLearningFragment.LoginNavigator tabInfo = this.tabInfo;
        // The null check and the call both use the same local copy, so clearing tabInfo at that
        // moment cannot make the call throw. If no tabInfo is set, the click does nothing.
        boolean tabInfoJavaLangObjectNull = false;
        tabInfoJavaLangObjectNull = (tabInfo) != (null);
        if (tabInfoJavaLangObjectNull) {
            tabInfo.toLogin();
        }
    }
}
