/*
 * Binds the test start screen by mapping seven view slots from the root and handing six of them to
 * the base class. A dirty flag is kept only for the framework's scheduling: invalidateAll() sets
 * 0x2, hasPendingBindings() reports any set bit, and executeBindings() clears the flags without
 * touching views. setVariable() accepts only id 15, routed to setTitleData().
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;
import hw.code.learningcloud.view.richtextview.RichTextView;

public class TestStartBinding extends TestStartBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {

        // Slot 0 is the root FrameLayout; these ids fill slots 1 to 6, and nothing is included, so
        // sIncludes is null.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tv_title, 1);

        sViewsWithIds.put(R.id.tv_text, 2);

        sViewsWithIds.put(R.id.tv_text1, 3);

        sViewsWithIds.put(R.id.tv_text2, 4);

        sViewsWithIds.put(R.id.tv_skip, 5);

        sViewsWithIds.put(R.id.tv_ceping_start, 6);
    }

    /**
     * Every bit starts set; the constructor's call to invalidateAll() replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootLayout;

    public TestStartBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TestStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's order: 6 start, 5 skip, 2 and 3 the plain text
        // views, 4 the RichTextView, 1 the title.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RichTextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains, until executeBindings() clears them.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 15 returns false, telling the caller the variable was not taken.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleData(@Nullable TitleData TitleData) {
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings() returns false
        // until invalidateAll() runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
