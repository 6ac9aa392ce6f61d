/*
 * Concrete binding for a score list item. It maps the root plus four id-tagged views and accepts a
 * ScoreList under variable id 7. The constructor hands four views to the superclass, tags the root
 * and marks the binding dirty. executeBindings only clears the flags, so no view changes from
 * binding state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.score.ScoreList;
import hw.code.learningcloud.test.R;

@SuppressWarnings("unchecked")
public class ScoreItemBinding3 extends ImageTextPairBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;

    static {
        // No included layouts are mapped here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four ids fill slots 1 to 4 behind root slot 0, giving the array size of 5 used
        // below.
        sViewsWithIds.put(R.id.iv_select, 1);
        sViewsWithIds.put(R.id.iv_course_cover, 2);
        sViewsWithIds.put(R.id.tv_course_name, 3);
        sViewsWithIds.put(R.id.tv_course_price, 4);
    }

    public ScoreItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 must exceed the highest slot index, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Variables
     */
    public void setScoreList(@Nullable ScoreList scoreList) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 7 is accepted, and other ids return false so the caller knows the variable is
        // not bound here. A non-null value of the wrong type throws ClassCastException.
        if (7 == variableId) {
            setScoreList((ScoreList) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings report false once this pass has
            // run.
            mDirtyFlags = 0;
        }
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

    // --- fields ---
    public long mDirtyFlags = 0xffffffffffffffffL;
    public ScoreItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // No observed local fields. The superclass receives slots 2, 1, 3, 4, so the two image
        // views arrive with slot 2 first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, dropping earlier bits, then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
