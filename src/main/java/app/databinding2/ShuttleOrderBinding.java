/*
 * Gives typed access to the views of a shuttle order form under a FrameLayout root, with no
 * variables or expressions bound. mapBindings() finds twenty views by id, and the constructor
 * hands them to EditProfileBinding in that class's parameter order before calling invalidateAll().
 * executeBindings() only clears the dirty flag, so nothing here sets text, listeners or visibility
 * on the form.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

public class ShuttleOrderBinding extends EditProfileBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 come from these ids and slot 0 is the root, hence the array length 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_before, 1);
        sViewsWithIds.put(R.id.et_hangban, 2);
        sViewsWithIds.put(R.id.rl_departure_time, 3);
        sViewsWithIds.put(R.id.cf_time, 4);
        sViewsWithIds.put(R.id.tv_departure_time, 5);
        sViewsWithIds.put(R.id.et_address, 6);
        sViewsWithIds.put(R.id.et_dest_airport, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.et_phone_number, 9);
        sViewsWithIds.put(R.id.rl_chexing, 10);
        sViewsWithIds.put(R.id.tv_chexing, 11);
        sViewsWithIds.put(R.id.rl_chepai, 12);
        sViewsWithIds.put(R.id.tv_chepaihao, 13);
        sViewsWithIds.put(R.id.rl_siji, 14);
        sViewsWithIds.put(R.id.tv_driver, 15);
        sViewsWithIds.put(R.id.ll_tixing1, 16);
        sViewsWithIds.put(R.id.ll_tixing2, 17);
        sViewsWithIds.put(R.id.btn_submit, 18);
        sViewsWithIds.put(R.id.ll_after, 19);
        sViewsWithIds.put(R.id.tv_return_back_class, 20);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll() replaces it with 0x1, so
     * hasPendingBindings() is true from construction until the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    public ShuttleOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ShuttleOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow EditProfileBinding's parameters, not slot order: the Button from slot
        // 18 comes first and the TextView from slot 20 last. A view added here needs an id entry,
        // a larger array length and a matching parameter.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once its reference is held.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and no other method sets it.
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps no value.
        return true;
    }

    @Override
    public void executeBindings() {
        // Done under the lock so hasPendingBindings() sees the cleared value; it then stays false
        // until invalidateAll() runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
