/*
 * Binds a course card item layout that has no variable-driven content. The constructor maps seven
 * slots, passes the image and text views to CourseCardBinding and keeps the LinearLayout root.
 * invalidateAll sets a single dirty bit and requests a rebind. executeBindings only clears the
 * flags, so hasPendingBindings turns false after the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

public class CourseCardItemBinding extends CourseCardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    // pending-change bits; -1 marks everything dirty
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 6 map to the views with ids; slot 0 is the root, and no layouts are included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_course_bg, 1);
        sViewsWithIds.put(R.id.tv_course_type, 2);
        sViewsWithIds.put(R.id.tv_pay_item, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_pay_price, 6);
    }

    public CourseCardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CourseCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow CourseCardBinding's parameter order, not slot order. For example, the
        // description comes from slot 5 while the pay item text comes from slot 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the -1 initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is handled. Its value is cast to ClassAndTrainBean, so any other type throws
        // ClassCastException, and other ids return false.
        boolean variableSet = true;
        if (4 == variableId) {
            setClassAndTrainBean((ClassAndTrainBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // the layout binds nothing from the bean
    public void setClassAndTrainBean(ClassAndTrainBean ClassAndTrainBean) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
