/*
 * Binds a selection-area layout whose root holds a CardView, so that a card click calls goToTabOne
 * on a SelectionAreaActions listener. No view is keyed by id: the root fills slot 0 and the card
 * fills slot 1. setListener sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings attaches
 * the card's PositionClickListener only on 0x2, and the listener is read when the click arrives.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;

public class SelectionAreaBinding2 extends SelectionAreaBinding implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left null because no view in this layout is looked up by id.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final CardView cardView;

    public long mDirtyFlags = -1L;

    public SelectionAreaBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SelectionAreaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes no views, so this class keeps its own references to the root and
        // the card.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this,1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is the only accepted variable. Other ids return false and change nothing.
        if (6 == variableId) {
            setListener((hw.code.learningcloud.page.courseselect.SelectionAreaFragment.SelectionAreaActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(hw.code.learningcloud.page.courseselect.SelectionAreaFragment.SelectionAreaActions listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setListener alone the mask is 0x1, so no view changes. The card listener
        // is attached only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending 0x1 bit, which executeBindings does not test.
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    // Listener Stub Implementations
    public final View.OnClickListener clickListener;

    @Override
    public final void onItemClick(int position, View view){
        // listener variable
        hw.code.learningcloud.page.courseselect.SelectionAreaFragment.SelectionAreaActions listener = this.listener;
        // listener != null
        boolean listener1 = false;


        // A null listener turns the card click into a no-op.
        listener1 = listener!= null;
        if (listener1) {


            listener.goToTabOne();
        }
        /* flag mapping
            flag 0 (0x1L): listener
            flag 1 (0x2L): null
        flag mapping end*/

    }
}
