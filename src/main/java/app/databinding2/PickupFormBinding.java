/*
 * Binds a pickup form layout that has no data variables. The constructor maps twenty-one slots,
 * passes twenty of them to PickupFormBaseBinding and keeps the FrameLayout root. Its dirty flag
 * only tracks that a pass is due: invalidateAll sets one bit and asks for a rebind, and
 * executeBindings clears it. After that, hasPendingBindings returns false until the next
 * invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

public class PickupFormBinding extends PickupFormBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout rootLayout;

    // pending-change bits; -1 marks everything dirty
    public long dirtyFlags = -1;

    static {
        // No layouts are included. Slot 0 is the root and the ids fill slots 1 to 20, so
        // mapBindings below is told 21.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_before, 1);
        sViewsWithIds.put(R.id.et_hangban, 2);
        sViewsWithIds.put(R.id.rl_appoint_time, 3);
        sViewsWithIds.put(R.id.dd_time, 4);
        sViewsWithIds.put(R.id.tv_arrive_time, 5);
        sViewsWithIds.put(R.id.et_address, 6);
        sViewsWithIds.put(R.id.et_dest_hotel, 7);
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

    public PickupFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public PickupFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. Arguments follow PickupFormBaseBinding's parameter
        // order, so the button from slot 18 comes first and the five EditTexts come from slots 2
        // and 6 to 9.
        super(bindingComponent, root, 0
            , (Button) bindings[18]
            , (ImageView) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[14]
            , (ScrollView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[20]
        );
        // Slot 0 is the root FrameLayout. Clearing its tag and calling setRootTag ties this
        // binding to root.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after all fields are set. invalidateAll() here only sets bit 0x1 and then calls requestRebind().
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only flag bit this binding uses, and executeBindings() clears it without touching any
            // view.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the local flags are checked, because this layout has no included bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        // This uses the same lock as invalidateAll. A concurrent invalidateAll either lands before
        // the clear and is absorbed, or lands after it and leaves the bit set for another pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
