/*
 * Binds a layout with a LinearLayout root to ActionListBinding. The constructor maps nine views by
 * id, passes eight of them to the parent, keeps the root, and marks everything dirty. The only
 * state is mDirtyFlags, guarded by the object's monitor: invalidateAll sets it and requestRebind
 * schedules executeBindings, which takes the flags and clears them. The only variable accepted is
 * id 15, which setVariable sends to setTitleData.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class CartBinding extends ActionListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_edit_and_done, 3);
        sViewsWithIds.put(R.id.rv_shop_car, 4);
        sViewsWithIds.put(R.id.iv_all_Select, 5);
        sViewsWithIds.put(R.id.tv_select_count, 6);
        sViewsWithIds.put(R.id.btn_delete, 7);
        sViewsWithIds.put(R.id.tv_commit_order, 8);
    }

    @Nullable
    public final LinearLayout mRoot;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public CartBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,sIncludes, sViewsWithIds));
    }

    public CartBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The casts follow the parent's parameter order, not slot order. For example, the delete
        // button is slot 7 but is passed first.
        super(bindingComponent, root, 0
                /*mapBindings返回的View数组*/
                , (android.widget.Button) objects[7]
                , (android.widget.ImageView) objects[5]
                , (android.widget.ImageView) objects[1]
                , (androidx.recyclerview.widget.RecyclerView) objects[4]
                , (android.widget.TextView) objects[8]
                , (android.widget.TextView) objects[3]
                , (android.widget.TextView) objects[6]
                , (android.widget.TextView) objects[2]
        );
        this.mRoot = (LinearLayout)objects[0];
        // The root's mapping tag is cleared before setRootTag ties the root view to this binding.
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
        boolean variableSet = true;
        // 15 为 TitleData 变量的 id
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            // False tells the caller that the id is not a variable of this layout.
            variableSet = false;
        }
        return variableSet;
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
    public void setTitleData(@Nullable TitleData titleData) {
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so this overwrites any earlier flag value with 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
