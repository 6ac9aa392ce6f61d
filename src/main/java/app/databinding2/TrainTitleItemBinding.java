/*
 * Binds a title bar layout to a TitleData value: a ConstraintLayout root holding an image, a label
 * and a line view. setTitleData stores the value, marks bit 0x1 dirty, notifies property 15 and
 * requests a rebind. executeBindings then copies the title into the label and the click listener
 * onto the image. All reads and writes of mDirtyFlags are synchronized on this.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public  class TrainTitleItemBinding extends TitleBarBindingBase2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the line view is looked up by id, into slot 3; slots 0 to 2 hold the image,
        // container and label, which mapBindings finds by their tags.
        sViewsWithIds.put(R.id.view_line_title, 3);
    }

    public TrainTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TrainTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor order is image (slot 2), container (slot 0), label (slot 1), line
        // (slot 3); swapping casts would put views in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clears the tags of the three tagged views once they are mapped; the line view has no tag
        // to clear.
        this.backImage.setTag(null);
        this.container.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: a pending 0x1 from setTitleData is replaced by 0x2, which
                // still satisfies the 0x3 mask in executeBindings.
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
    public void setTitleData(TitleData titleData) {
        this.mTitleData = titleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 15 matches the variable id that setVariable routes to setTitleData.
        notifyPropertyChanged(15);
        super.requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing inside the lock means a setTitleData that runs after this
            // point sets a fresh bit and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener titleDataOnClick = null;
        java.lang.String titleDataTitle = null;
        hw.code.learningcloud.pojo.TitleData titleData = mTitleData;

        // Mask 0x3 covers both flag bits; for example, after invalidateAll the flags are 0x2, and
        // 0x2 & 0x3 = 0x2, which is non-zero, so the views refresh.
        if ((dirtyFlags & 0x3L) != 0) {
                // When titleData is null, both locals stay null, so the image loses its click
                // listener and the label text is cleared.
                if (titleData != null) {
                    // read titleData.onClick
                    titleDataOnClick = titleData.getOnClick();
                    // read titleData.title
                    titleDataTitle = titleData.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backImage.setOnClickListener(titleDataOnClick);
            TextViewBindingAdapter.setText(this.labelText, titleDataTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleData
        flag 1 (0x2L): null
    flag mapping end*/
}
