/*
 * Concrete binding for a cover card whose CardView root holds two images and three text views.
 * mapBindings fills a 6-slot array from the id table. The second constructor casts the slots into
 * TwoImageThreeTextBinding's parameters, keeps the root and calls invalidateAll to request a
 * rebind. setVariable routes id 4 to setClassBean, and executeBindings clears the dirty flags
 * without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

public class ClassCoverCardBinding extends TwoImageThreeTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cp_bg, 1);
        sViewsWithIds.put(R.id.tv_exam_type, 2);
        sViewsWithIds.put(R.id.tv_cp_title, 3);
        sViewsWithIds.put(R.id.iv_type_bg, 4);
        sViewsWithIds.put(R.id.tv_cp_content, 5);
    }

    public final CardView cardRoot;
    public long dirtyFlags = -1;

    public ClassCoverCardBinding(DataBindingComponent bindingComponent, View root) {
        // There are 6 slots: the root at 0 and the five table ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ClassCoverCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the super constructor's order: both images first (slots 1 and 4), then
        // texts from slots 5, 3 and 2.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the only one handled; other ids return false and leave the binding unchanged.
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
            // Value 2 is a single dirty bit, and hasPendingBindings treats any nonzero value as
            // pending.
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
        synchronized (this) {
            // Clearing to 0 ends the pending state that invalidateAll began.
            this.dirtyFlags = 0;
        }
    }

    public void setClassBean(ClassAndTrainBean ClassAndTrainBean) {
    }
}
