/*
 * Binds a list item made of a root LinearLayout, two images and three texts, handing the five
 * child views to IconTripleTextBinding and tracking pending work in mDirtyFlags. The static table
 * maps five layout ids to slots 1 to 5, mapBindings fills a six-slot array with the root at slot
 * 0, and the constructor requests the first rebind. Variable id 4 goes to setBean, and
 * executeBindings only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClassTrainItemBinding2 extends IconTripleTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.iv_cp_bg, 1);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_exam_type, 2);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_cp_title, 3);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.iv_type_bg, 4);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_cp_content, 5);
    }
    // pending binding flags, all set until the first binding pass
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;

    public ClassTrainItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 6 is the root plus the five ids in sViewsWithIds; a new id needs a new slot
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ClassTrainItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the layout ids, iv_cp_bg first and
        // tv_exam_type last, so slot 1 comes first and slot 2 last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; an id 4 value of another type fails the cast with
        // ClassCastException.
        if (4 == variableId) {
            setBean((hw.code.learningcloud.pojo.home.ClassAndTrainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(hw.code.learningcloud.pojo.home.ClassAndTrainBean Bean) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
