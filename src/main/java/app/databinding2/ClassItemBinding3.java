/*
 * Binds a list item layout to a ClassAndTrainBean and shows its training plan's name in nameText;
 * the cover image and three other text views are only located by id. setClassInfo stores the bean,
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits and, when either is set, walks from the bean to its training plan config to the
 * plan name and writes that name.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.TrainingPlanConfig;
import hw.code.learningcloud.test.R;

public class ClassItemBinding3 extends ClassItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks classInfo changed and bit 0x2 a full rebind; any set bit makes
     * hasPendingBindings return true.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_hot_cover_iv, 2);
        sViewsWithIds.put(R.id.tv_course_type, 3);
        sViewsWithIds.put(R.id.tv_pay_item, 4);
        sViewsWithIds.put(R.id.tv_pay_price, 5);
    }

    public ClassItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ClassItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is absent from sViewsWithIds, so nameText is found through its binding tag. The
        // base constructor takes the views in its own parameter order, not slot order, so each
        // cast must stay matched to the view at that index.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the one setClassInfo reports to notifyPropertyChanged; any other id returns
        // false so the caller knows this layout has no such variable.
        if (4 == variableId) {
            setClassInfo((ClassAndTrainBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClassInfo(ClassAndTrainBean classInfo) {
        this.classInfo = classInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClassAndTrainBean classInfoObj = this.classInfo;
        TrainingPlanConfig trainingPlanConfigObj = null;
        String planName = null;

        // Either bit (mask 0x3) recomputes the name; a null bean or a null config leaves planName
        // null, and that null is still passed to setText below.
        if ((dirtyFlags & 0x3L) != 0) {


            if (classInfoObj != null) {
                trainingPlanConfigObj = classInfoObj.getTrainingPlanConfig();
            }


            if (trainingPlanConfigObj != null) {
                planName = trainingPlanConfigObj.getPlanName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares against the view's current text and skips
            // the write when nothing changed.
            TextViewBindingAdapter.setText(this.nameText, planName);
        }
    }
}
