/*
 * Binds a layout made only of a LinearLayout root to EmptyViewBinding. mapBindings fills one slot,
 * the root's tag is cleared, setRootTag ties the root to this binding, and invalidateAll marks the
 * binding dirty. With no variables, executeBindings only resets the flag, so hasPendingBindings
 * turns false after the first rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlaceholderBinding extends EmptyViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @Nullable
    public final LinearLayout mRoot;
    public long mDirtyFlags = -1L;

    public PlaceholderBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,sIncludes, sViewsWithIds));
    }

    public PlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0);
        this.mRoot = (LinearLayout)objects[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // 如果目前有数据需要执行更新则返回true: 在invalidateAll()中修改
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // 执行更新操作
    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
