/*
 * Concrete binding for a training plan item under a FrameLayout root. mapBindings fills a 7-slot
 * array, and the second constructor passes six slots to ClassAndTrainBinding, then runs
 * invalidateAll to request a rebind. setBean, or setVariable with id 4, stores the bean and sets
 * bit 0. executeBindings snapshots and clears the flags under the lock, then rebinds from that
 * snapshot.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.TrainingPlanConfig;
import hw.code.learningcloud.test.R;

/**
 * Binds a training plan item. Only nameText is driven by the bean, through its
 * trainingPlanConfig's planName.
 */
public class TrainPlanItemBinding extends ClassAndTrainBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 6 come from these ids; slot 1 has no entry, so mapBindings finds that view
     * through its binding tag in the layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_hot_desc_tv, 2);
        sViewsWithIds.put(R.id.tv_pay_price, 3);
        sViewsWithIds.put(R.id.home_hot_cover_iv, 4);
        sViewsWithIds.put(R.id.tv_course_type, 5);
        sViewsWithIds.put(R.id.tv_pay_item, 6);
    }

    public final FrameLayout rootLayout;
    // bit 0: bean changed, bit 1: full rebind
    public long dirtyFlags = -1;

    public TrainPlanItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are 7 slots: the root at 0, the tagged view at 1 and the five table ids at 2 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TrainPlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3]);
        this.nameText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setBean((ClassAndTrainBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing inside one lock means a setBean call made during the rest
            // of this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClassAndTrainBean bean = this.bean;
        TrainingPlanConfig beanTrainingPlanConfig = null;
        java.lang.String beanTrainingPlanConfigPlanName = null;

        // 0x3 covers bits 0 and 1. After setBean the flags are 1, and 1 & 3 = 1; after
        // invalidateAll they are 2, and 2 & 3 = 2; either way the name is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null check at each step means a missing bean or config leaves the name null
                // instead of throwing.
                if (bean != null) {
                    // read bean.trainingPlanConfig
                    beanTrainingPlanConfig = bean.getTrainingPlanConfig();
                }


            if (beanTrainingPlanConfig != null) {
                // read bean.trainingPlanConfig.planName
                beanTrainingPlanConfigPlanName = beanTrainingPlanConfig.getPlanName();
            }
        }
        // This uses the same mask as above, so the text is written exactly when the name was
        // computed, even when that name is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, beanTrainingPlanConfigPlanName);
        }
    }

    @Override
    public void setBean(@Nullable ClassAndTrainBean bean) {
        this.bean = bean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property id 4, the same id setVariable accepts, are notified, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

}
