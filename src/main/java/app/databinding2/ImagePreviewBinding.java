/*
 * Concrete binding for a layout whose root LinearLayout holds an included title bar and a
 * TouchImageView. The root-only constructor asks ViewDataBinding.mapBindings for a three-slot
 * array (root, included title bar binding, image view) and hands slots 1 and 2 to the superclass.
 * Title data arrives through setTitleData, or through setVariable with id 15; it sets a dirty bit
 * and requests a rebind. executeBindings then pushes the data into the inherited titleBar binding
 * and runs that binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each reach into titleBar as well, so the included layout stays in step with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;
import hw.code.learningcloud.view.TouchImageView;

public class ImagePreviewBinding extends TouchImageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view at slot 0 and its binding is stored at slot 1; the
        // image view with id iv_pic goes to slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pic, 2);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public ImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TitleBarBindingBase2) bindings[1]
            , (TouchImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer for mDirtyFlags has already run by this point, so this call
        // replaces its all-ones value with just the 0x4 full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleData(TitleData TitleData) {
        this.titleData = TitleData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a setter that runs during binding
            // leaves its bit for the next pass instead of having it lost.
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;

        // The 0x6 mask covers both a title data change (0x2) and a full refresh (0x4). Right after
        // construction the flags are 0x4, and 0x4 & 0x6 is nonzero, so the title bar receives the
        // current titleData.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setTitleData(titleData);
        }
        // Runs the title bar's pending bindings after the new title data has been handed to it.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
