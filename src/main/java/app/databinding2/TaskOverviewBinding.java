/*
 * Binds a task overview layout of seven LinearLayouts, six TextViews and two ViewPagers. The
 * constructor maps sixteen slots, hands the views to the base binding in its parameter order, and
 * requests a first rebind. No variables are stored, so executeBindings only clears the dirty
 * flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import hw.code.learningcloud.test.R;

public class TaskOverviewBinding extends TaskOverviewBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Fifteen ids take slots 1 to 15 in the order listed; slot 0 is the root LinearLayout,
        // which is why mapBindings is given 16.
        viewIds.put(R.id.ll_daiban, 1);
        viewIds.put(R.id.tv_dkz_count, 2);
        viewIds.put(R.id.tv_dkz_tz, 3);
        viewIds.put(R.id.ll_jinxingzhong, 4);
        viewIds.put(R.id.tv_jxz_count, 5);
        viewIds.put(R.id.tv_jxz_tz, 6);
        viewIds.put(R.id.ll_yiwancheng, 7);
        viewIds.put(R.id.tv_ywc_count, 8);
        viewIds.put(R.id.tv_ywc_tz, 9);
        viewIds.put(R.id.ll_sanjiao1, 10);
        viewIds.put(R.id.ll_sanjiao2, 11);
        viewIds.put(R.id.ll_sanjiao3, 12);
        viewIds.put(R.id.un_accept_task, 13);
        viewIds.put(R.id.ll_point, 14);
        viewIds.put(R.id.vp_task, 15);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public TaskOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIds));
    }
    public TaskOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are grouped by type for the base constructor: LinearLayout slots 1, 4, 14,
        // 10, 11, 12 and 7, then TextView slots 2, 3, 5, 6, 8 and 9, then ViewPager slots 13 and
        // 15.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ViewPager) bindings[13]
            , (ViewPager) bindings[15]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Cleared before setRootTag, so the binding stored on the root is not overwritten.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets bit 0x1, which keeps hasPendingBindings true until
                // executeBindings zeroes it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id reports true, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
