/*
 * Concrete binding for the questionnaire list screen, whose root LinearLayout includes the default
 * title bar. That included binding sits in slot 1 and is driven from here: invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to it. setTitleData stores the data and
 * sets bit 0x2, and executeBindings pushes the data into the title bar, then runs the title bar's
 * pending bindings in the same pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.test.R;

public class QuestionnaireListBinding extends BaseQuestionnaireBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(4) matches the four-slot array. setIncludes says the view in slot 0
        // includes layout_default_titlebar and that its binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_default_titlebar"}, new int[] {1}, new int[] {R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_wenjuan_list, 2);
        sViewsWithIds.put(R.id.rv_wenjuan_list, 3);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    /**
     * Maps the views under the given root and binds them.
     */
    public QuestionnaireListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public QuestionnaireListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in BaseQuestionnaireBinding's order: slot 1 is the title bar, slot 3
        // the RecyclerView and slot 2 the SmartRefreshLayout.
        super(bindingComponent, root, 1
            , (TitleBarBindingBase2) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll() must follow the superclass constructor, because it calls mTitleBar.invalidateAll().
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no dirty bits of its own, this binding still reports pending work while the
        // included title bar has dirty bits.
        if (mTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleData(hw.code.learningcloud.pojo.TitleData TitleData) {
        this.mTitleData = TitleData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setTitleData that arrives mid-pass
        // sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData titleData = mTitleData;
        // Mask 0x6 covers titleData (0x2) and full rebind (0x4). After setTitleData alone, the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so the title bar is updated; a null value is pushed
        // as is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mTitleBar.setTitleData(titleData);
        }
        ViewDataBinding.executeBindingsOn(mTitleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): titleData
        flag 2 (0x4L): null
    flag mapping end*/
}
