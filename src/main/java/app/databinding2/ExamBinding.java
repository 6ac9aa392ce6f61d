/*
 * Binds an exam screen layout, a LinearLayout root with 27 mapped views, to HomeMainBinding. The
 * constructor maps 28 slots, hands slots 1 to 27 to the parent in the order its constructor
 * expects, keeps the root, and marks the binding dirty. No data is written to the views here.
 * executeBindings only clears the flag that invalidateAll set, so a rebind simply ends the pending
 * state that hasPendingBindings reports. All flag reads and writes happen under the object's
 * monitor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

public class ExamBinding extends HomeMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_exam_name, 2);
        sViewsWithIds.put(R.id.iv_exam_time, 3);
        sViewsWithIds.put(R.id.tv_exam_time, 4);
        sViewsWithIds.put(R.id.tv_yida_count, 5);
        sViewsWithIds.put(R.id.tv_yida, 6);
        sViewsWithIds.put(R.id.tv_weida_count, 7);
        sViewsWithIds.put(R.id.tv_weida, 8);
        sViewsWithIds.put(R.id.ll_cunyi, 9);
        sViewsWithIds.put(R.id.tv_cunyi_count, 10);
        sViewsWithIds.put(R.id.tv_cunyi, 11);
        sViewsWithIds.put(R.id.tv_commit_exam, 12);
        sViewsWithIds.put(R.id.tv_suitang_again, 13);
        sViewsWithIds.put(R.id.tv_commit_time, 14);
        sViewsWithIds.put(R.id.ll_detail, 15);
        sViewsWithIds.put(R.id.ll_shen_suo, 16);
        sViewsWithIds.put(R.id.tv_shen_suo, 17);
        sViewsWithIds.put(R.id.iv_shensuo, 18);
        sViewsWithIds.put(R.id.vp_exam, 19);
        sViewsWithIds.put(R.id.ll_cunyi_bottom, 20);
        sViewsWithIds.put(R.id.tv_cunyi_bottom, 21);
        sViewsWithIds.put(R.id.ll_preview_bottom, 22);
        sViewsWithIds.put(R.id.iv_preview_jt, 23);
        sViewsWithIds.put(R.id.tv_preview_wz, 24);
        sViewsWithIds.put(R.id.ll_next_bottom, 25);
        sViewsWithIds.put(R.id.tv_next_wz, 26);
        sViewsWithIds.put(R.id.iv_next_jt, 27);
    }

    @Nullable
    public final LinearLayout mRoot;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1. executeBindings returns it to
     * 0.
     */
    public long mDirtyFlags = -1L;

    public ExamBinding(DataBindingComponent bindingComponent, View root) {
        // 28 slots: the root at 0 plus the 27 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28,sIncludes, sViewsWithIds));
    }

    public ExamBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The casts follow the parent's parameter order, not slot order. For example, slot 27 is
        // passed third and slot 19, the pager, last. A new view must therefore be added both to
        // sViewsWithIds and at the matching position here.
        super(bindingComponent, root, 0
                /*mapBindings返回的View数组*/
                , (android.widget.ImageView) objects[1]
                , (android.widget.ImageView) objects[3]
                , (android.widget.ImageView) objects[27]
                , (android.widget.ImageView) objects[23]
                , (android.widget.ImageView) objects[18]
                , (android.widget.LinearLayout) objects[9]
                , (android.widget.LinearLayout) objects[20]
                , (android.widget.LinearLayout) objects[15]
                , (android.widget.LinearLayout) objects[25]
                , (android.widget.LinearLayout) objects[22]
                , (android.widget.LinearLayout) objects[16]
                , (android.widget.TextView) objects[12]
                , (android.widget.TextView) objects[14]
                , (android.widget.TextView) objects[11]
                , (android.widget.TextView) objects[21]
                , (android.widget.TextView) objects[10]
                , (android.widget.TextView) objects[2]
                , (android.widget.TextView) objects[4]
                , (android.widget.TextView) objects[26]
                , (android.widget.TextView) objects[24]
                , (android.widget.TextView) objects[17]
                , (android.widget.TextView) objects[13]
                , (android.widget.TextView) objects[8]
                , (android.widget.TextView) objects[7]
                , (android.widget.TextView) objects[6]
                , (android.widget.TextView) objects[5]
                ,(hw.code.learningcloud.view.BanViewPager)objects[19]
        );
        this.mRoot = (LinearLayout)objects[0];
        // The root's mapping tag is cleared before setRootTag ties the root to this binding.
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
        // Clears the flag under the same monitor that invalidateAll and hasPendingBindings use, so
        // no caller sees a half-updated value.
        synchronized (this) {

            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true until the next
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
