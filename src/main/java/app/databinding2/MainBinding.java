/*
 * Binds the main screen's banner pager to a BannerViewModel. setSelection stores the model for
 * variable id 2, sets dirty bit 0x1 and requests a rebind. executeBindings then hands the pager
 * and the model to PagerHelper.setupPager. The constructor maps eight slots, passes seven views to
 * the parent, keeps the root and ends with invalidateAll. Its bit 0x2 makes the first rebind call
 * setupPager even when no model has been set.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter2.BannerViewModel;
import hw.code.learningcloud.test.R;

public class MainBinding extends BannerRadioBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.tab_bar, 3);
        sViewsWithIds.put(R.id.tab_home, 4);
        sViewsWithIds.put(R.id.tab_course, 5);
        sViewsWithIds.put(R.id.tab_my_learning, 6);
        sViewsWithIds.put(R.id.tab_my, 7);
    }

    @Nullable
    public final LinearLayout mRoot;

    /**
     * Stays -1 until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, the pager at 1, and ids 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,sIncludes, sViewsWithIds));
    }

    public MainBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                /*mapBindings返回的View数组*/
                , (androidx.cardview.widget.CardView) objects[2]
                , (hw.code.learningcloud.view.BanViewPager) objects[1]
                , (android.widget.RadioGroup) objects[3]
                , (android.widget.RadioButton) objects[5]
                , (android.widget.RadioButton) objects[4]
                , (android.widget.RadioButton) objects[7]
                , (android.widget.RadioButton) objects[6]
        );
        this.bannerPager.setTag(null);

        // 1 根 view 获取
        this.mRoot = (LinearLayout)objects[0];
        this.mRoot.setTag(null);
        // 2 根 绑定 view
        setRootTag(root);
        invalidateAll();
    }

    public void setSelection(BannerViewModel bannerViewModel) {

        this.mBannerViewModel = bannerViewModel;
        synchronized (this) {
            // OR keeps a pending 0x2, giving 0x3 if the model is set before the first rebind;
            // either bit passes the 0x3 check.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind(); // 请求重新绑定
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 为 BannerViewModel 变量的 id
        if (2 == variableId) {
            setSelection((BannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    // 执行更新操作,里面必须判断是否标志位有变化了
    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the model passed on is the latest one set. It is null
        // if setSelection was never called.
        BannerViewModel mBannerModel = this.mBannerViewModel;

        // Enters for 0x1, 0x2 or 0x3, so both a new model and a full invalidate reconfigure the
        // pager.
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding.config.PagerHelper.setupPager(this.bannerPager, mBannerModel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
