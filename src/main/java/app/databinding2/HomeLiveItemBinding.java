/*
 * Binds a live-class card to a ClassAndTrainBean held under variable id 4 and shows its training
 * plan name in descText. setClassBean stores the bean, sets dirty bit 0x1, notifies observers and
 * requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the
 * flags under the lock. When either bit is set, it walks from the bean to its plan config to the
 * plan name, with a null check at each step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import hw.code.learningcloud.test.R;

public class HomeLiveItemBinding extends ClassCardBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 are found by view ID. mapBindings is sized 4 to cover slots 0 to 3, with
        // the root card in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_live_cover, 2);
        sViewsWithIds.put(R.id.home_live_desc, 3);
    }

    // notify change flag long
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HomeLiveItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HomeLiveItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passes the cover image, the two text views and the root MaterialCardView from slot 0, in
        // that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (MaterialCardView) bindings[0]
            );
        this.descText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // The field initializer set every flag bit; this narrows them to 0x2 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Other ids return false. A non-null object of another type throws ClassCastException at
        // the cast.
        if (4 == variableId) {
            setClassBean((hw.code.learningcloud.pojo.home.ClassAndTrainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassBean(@Nullable hw.code.learningcloud.pojo.home.ClassAndTrainBean ClassBean) {
        // Stored before the flag is set, so the pass that sees 0x1 reads this bean.
        this.classBean = ClassBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 4 before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together lets a setter that runs during this pass
            // schedule a fresh one.
            mDirtyFlags = 0;
        }
        java.lang.String classBeanTrainingPlanConfigPlanName = null;
        // Local copy keeps the whole pass on one bean even if setClassBean runs meanwhile.
        hw.code.learningcloud.pojo.home.ClassAndTrainBean classBean = this.classBean;
        hw.code.learningcloud.pojo.home.TrainingPlanConfig classBeanTrainingPlanConfig = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: a null bean, or a bean whose getTrainingPlanConfig returns null, leaves
                // the name null. descText is then set to null instead of the code throwing.
                if (classBean != null) {
                    // read classBean.trainingPlanConfig
                    classBeanTrainingPlanConfig = classBean.getTrainingPlanConfig();
                }


                if (classBeanTrainingPlanConfig != null) {
                    // read classBean.trainingPlanConfig.planName
                    classBeanTrainingPlanConfigPlanName = classBeanTrainingPlanConfig.getPlanName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both bits lead here, so a full invalidation and a new bean both refresh the text.
            // TextViewBindingAdapter.setText skips the update when the view already shows equal
            // text.
            TextViewBindingAdapter.setText(this.descText, classBeanTrainingPlanConfigPlanName);
        }
    }
}
