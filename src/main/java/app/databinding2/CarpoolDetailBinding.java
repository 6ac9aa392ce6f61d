/*
 * Concrete binding for a detail layout of flight, hotel and other text and image views under a
 * LinearLayout root. The static table maps view ids to slots, and mapBindings fills an 18-slot
 * array from the inflated tree. The three-argument constructor hands those slots to
 * MultiViewBinding in its parameter order and keeps only the root itself. Shared state is
 * dirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

public class CarpoolDetailBinding extends MultiViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is not listed because
     * the constructor reads the root from it.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_flight_number, 1);
        sViewsWithIds.put(R.id.tv_flight_time, 2);
        sViewsWithIds.put(R.id.ll_sijixc, 3);
        sViewsWithIds.put(R.id.iv_siji_headimg, 4);
        sViewsWithIds.put(R.id.tv_paizhao, 5);
        sViewsWithIds.put(R.id.tv_chexing, 6);
        sViewsWithIds.put(R.id.tv_from_start, 7);
        sViewsWithIds.put(R.id.tv_to_end, 8);
        sViewsWithIds.put(R.id.tv_siji_name, 9);
        sViewsWithIds.put(R.id.tv_siji_phone, 10);
        sViewsWithIds.put(R.id.tv_fuban_name, 11);
        sViewsWithIds.put(R.id.tv_fuban_phone, 12);
        sViewsWithIds.put(R.id.ll_hotel_title, 13);
        sViewsWithIds.put(R.id.ll_hotel, 14);
        sViewsWithIds.put(R.id.iv_hotel_pic, 15);
        sViewsWithIds.put(R.id.tv_hotel_name, 16);
        sViewsWithIds.put(R.id.tv_hotel_address, 17);
    }

    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * binding pass runs.
     */
    public long dirtyFlags = -1;

    public CarpoolDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count: the root at 0 plus the 17 table ids at 1 to 17; an id mapped to 18
        // or more would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public CarpoolDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order, not slot order, so slot 15
        // goes first as an ImageView; a slot holding a view of another type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag on the root is no longer needed once mapBindings has run, so it is
        // cleared before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so that the first binding pass runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and the value is cast before the call, so a
        // non-ClassAndTrainBean value throws ClassCastException; any other id returns false.
        if (4 == variableId) {
            setClassBean((ClassAndTrainBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock pairs with hasPendingBindings and executeBindings, which read and clear the
            // same field.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll sets a bit
            // again.
            this.dirtyFlags = 0;
        }
    }

    public void setClassBean(ClassAndTrainBean ClassAndTrainBean) {
    }
}
