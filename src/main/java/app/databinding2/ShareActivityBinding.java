/*
 * Concrete binding for the share screen. It maps seven slots, gives the card and four FrameLayouts
 * to BaseShareBinding, and keeps the included title bar binding (slot 1) itself, registering it
 * with setContainedBinding. Title data set here is forwarded to that title bar in executeBindings,
 * and invalidation, pending checks and the lifecycle owner all reach the title bar as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.test.R;

public class ShareActivityBinding extends BaseShareBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 includes layout_default_titlebar, whose binding is placed in slot 1;
        // the five ids below fill slots 2 to 6.
        sIncludes.setIncludes(0, new String[] {"layout_default_titlebar"}, new int[] {1}, new int[] {R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_pic, 2);
        sViewsWithIds.put(R.id.fl_wechat, 3);
        sViewsWithIds.put(R.id.fl_wechat_moment, 4);
        sViewsWithIds.put(R.id.fl_save_file, 5);
        sViewsWithIds.put(R.id.fl_welink, 6);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final TitleBarBindingBase2 mTitleBarBinding;

    /**
     * Maps the views under the given root and binds them.
     */
    public ShareActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ShareActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseShareBinding's parameter order: slot 2 is the card, slot 5 the
        // save-file layout, then slots 3, 4 and 6.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mTitleBarBinding = (TitleBarBindingBase2) bindings[1];
        // Registering the included binding as contained routes any rebind it requests through this
        // binding.
        setContainedBinding(this.mTitleBarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last because it calls mTitleBarBinding.invalidateAll(), so the title bar field must already
        // be assigned.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; executeBindings() handles it the same as a titleData change.
                mDirtyFlags = 0x2L;
        }
        mTitleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleBarBinding.hasPendingBindings()) {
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
            // Unlike in the questionnaire and report bindings, titleData is bit 0x1 here and the
            // full-rebind bit is 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mTitleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData titleData = mTitleData;
        // Example: after setTitleData alone, the flags are 0x1, and 0x1 & 0x3 = 0x1, so the title
        // bar gets the new data; null is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mTitleBarBinding.setTitleData(titleData);
        }
        // Runs the title bar's pending bindings in this same pass, after its title data has been
        // set.
        ViewDataBinding.executeBindingsOn(mTitleBarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleData
        flag 1 (0x2L): null
    flag mapping end*/
}
