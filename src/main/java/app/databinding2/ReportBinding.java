/*
 * Binds a report screen layout to TabPagerBinding2. Six slots are mapped, five views go to the
 * parent, the root is kept, and invalidateAll schedules a first rebind. Variable id 15 is the only
 * one accepted and is sent to setTitleData. executeBindings takes and clears the dirty flags under
 * the object's monitor, and that is what turns hasPendingBindings false.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

public class ReportBinding extends TabPagerBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_export_report, 3);
        sViewsWithIds.put(R.id.my_report_tab, 4);
        sViewsWithIds.put(R.id.my_report_vp, 5);
    }

    @Nullable
    public final LinearLayout mRoot;
    /**
     * Stays -1 until the constructor's invalidateAll sets 2.
     */
    public long mDirtyFlags = -1L;

    public ReportBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus ids 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,sIncludes, sViewsWithIds));
    }

    public ReportBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The parent's parameter order differs from slot order. The tab layout is slot 4 and the
        // pager is slot 5, yet they are passed second and third.
        super(bindingComponent, root, 0
                /*mapBindings返回的View数组*/
                , (android.widget.ImageView) objects[1]
                , (com.google.android.material.tabs.TabLayout) objects[4]
                , (androidx.viewpager.widget.ViewPager) objects[5]
                , (android.widget.TextView) objects[3]
                , (android.widget.TextView) objects[2]
        );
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
        boolean variableSet = true;
        // 15 为 TitleData 变量的 id
        if (15 == variableId) {
            setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
        }
        else {
            // False tells the caller that the id belongs to no variable of this layout.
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
    public void setTitleData(@Nullable hw.code.learningcloud.pojo.TitleData titleData) {
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
