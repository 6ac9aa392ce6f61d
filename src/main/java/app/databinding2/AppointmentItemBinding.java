/*
 * Concrete binding for the appointment layout. A static ID table tells mapBindings which array
 * slot each view fills, and the constructor casts those slots into the AppointmentBinding fields.
 * One dirty-flag word records whether a rebind is pending: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding2;

import android.view.View;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class AppointmentItemBinding extends AppointmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so the seven mapped IDs fill slots 1 to 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.title_name, 3);
        sViewsWithIds.put(R.id.tv_modify, 4);
        sViewsWithIds.put(R.id.tv_jieji, 5);
        sViewsWithIds.put(R.id.tv_songji, 6);
        sViewsWithIds.put(R.id.appointment_root_vp, 7);
    }
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;
    public AppointmentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array size of 8 covers the root plus those seven slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AppointmentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent constructor's parameter order, not numeric order: slot 7, the
        // pager, is the first view argument.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first scheduled pass has work recorded even though no
        // variable has been set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 15 is the TitleData variable ID. A value of another type throws ClassCastException, and
        // any other ID returns false.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleData(TitleData TitleData) {
    }

    @Override
    public void executeBindings() {
        // Only clears the flag. After invalidateAll sets 0x2, hasPendingBindings reports true
        // until this runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
