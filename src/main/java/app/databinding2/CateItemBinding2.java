/*
 * Shows the nodeName of a CateList in a single checked text view of a row layout. setCate() stores
 * the item in cateItem, sets bit 0x1 and asks for a rebind, while invalidateAll() sets bit 0x2.
 * executeBindings() takes and clears both bits under the lock and, when either is set, reads the
 * name and writes it to cateName.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CateItemBinding2 extends CateItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both null: there are no included layouts and no id-based lookups, so mapBindings finds
        // the root and the text view through their tags alone.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CateItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root LinearLayout and slot 1 is cateName.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CateItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckedTextView) bindings[1]
            );
        this.cateName.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 4 is accepted; a value that is neither null nor a CateList fails the cast.
        if (4 == variableId) {
            setCate((hw.code.learningcloud.pojo.CateList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCate(hw.code.learningcloud.pojo.CateList cate) {
        this.cateItem = cate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.CateList cate = cateItem;
        java.lang.String cateNodeName = null;
        java.lang.String cateCateNodeName = null;

        // 0x3 covers both setCate() (0x1) and a full refresh (0x2). With a null cate both locals
        // stay null, and cateName is given null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (cate != null) {
                    // read cate.nodeName
                    cateCateNodeName = cate.getNodeName();
                }
                cateNodeName = cateCateNodeName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.cateName, cateNodeName);
        }
    }

}
