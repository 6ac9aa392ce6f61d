/*
 * Binds a card holding a progress circle, a cover image and text views, with titleText showing the
 * plan name taken from a ClassAndTrainBean. setClassInfo stores the bean, sets bit 0x2 and
 * requests a rebind, and invalidateAll sets bit 0x4. executeBindings takes and clears the bits
 * and, if either is set, reads from the bean to its training plan config to the plan name and
 * writes that name to titleText.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.TrainingPlanConfig;
import hw.code.learningcloud.pojo.my.MylearningList;
import hw.code.learningcloud.test.R;

public class MyLearningItemBinding extends CircleProgressBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x2 marks classInfo changed and bit 0x4 a full rebind; no code here sets bit 0x1.
     */
    public long dirtyFlags = -1L;
    public final CardView rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_hot_cover_iv, 2);
        sViewsWithIds.put(R.id.tv_course_type, 3);
        sViewsWithIds.put(R.id.tv_pay_item, 4);
        sViewsWithIds.put(R.id.tv_pay_price, 5);
        sViewsWithIds.put(R.id.circleProgressView, 6);
    }

    public MyLearningItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MyLearningItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is not in sViewsWithIds, so titleText is reached through its binding tag, which
        // is cleared right after. The base takes the views in its own order, starting with the
        // progress view from slot 6.
        super(bindingComponent, root, 0, (hw.code.learningcloud.view.CircleProgressView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.titleText.setTag(null);
        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 11 and 4 are matched in turn, and any other id returns false.
        if (11 == variableId) {
            setMyLearningList((MylearningList) variable);
        } else if (4 == variableId) {
            setClassInfo((ClassAndTrainBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMyLearningList(MylearningList myLearningList) {
    }

    @Override
    public void setClassInfo(ClassAndTrainBean classInfo) {
        this.classInfo = classInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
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
            dirtyFlags = 0x4L;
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
        String planName = null;
        TrainingPlanConfig trainingPlanConfigObj = null;

        // A null bean or a null config stops the chain and leaves planName null. For example,
        // after invalidateAll, 0x4 & 0x6 = 4, so the name is read and set even if setClassInfo
        // never ran.
        if ((dirtyFlags & 0x6L) != 0) {

            if (classInfoObj != null) {
                trainingPlanConfigObj = classInfoObj.getTrainingPlanConfig();
            }

            if (trainingPlanConfigObj != null) {
                planName = trainingPlanConfigObj.getPlanName();
            }
        }
        // This uses the same mask as the read above, so the text is only rewritten when the value
        // may have changed.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, planName);
        }
    }
}
