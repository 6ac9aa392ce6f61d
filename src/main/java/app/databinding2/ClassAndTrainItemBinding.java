/*
 * Concrete binding for a class-and-train item built on ProfileHeaderBinding. mapBindings fills a
 * 13-slot array from the static ID table, and the constructor casts the twelve mapped slots into
 * the parent's view arguments while keeping slot 0 as the root LinearLayout. A ClassAndTrainBean
 * reaches setBean through setVariable. invalidateAll, hasPendingBindings and executeBindings set,
 * read and clear a dirty-flag word.
 */
package app.databinding2;

import android.view.View;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

public class ClassAndTrainItemBinding extends ProfileHeaderBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This table maps each resource ID to a slot. The IDs take slots 1 to 12 because slot 0 holds
     * the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_jiesong, 1);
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
    }
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;
    public ClassAndTrainItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count: the root plus twelve mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ClassAndTrainItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so the slot numbers jump. For example,
        // slot 4 is passed first as the ImageView, and slot 1 comes eighth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag registers this binding on the root view, so the binding can be looked up from
        // that view later.
        setRootTag(root);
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
        // Variable ID 4 selects the bean. A value that is not a ClassAndTrainBean throws
        // ClassCastException, null passes the cast, and other IDs return false so callers can tell
        // the value was not taken.
        if (4 == variableId) {
            setBean((ClassAndTrainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(ClassAndTrainBean Bean) {
    }

    @Override
    public void executeBindings() {
        // Resets the flag to 0 without touching any view, so a pass only ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
