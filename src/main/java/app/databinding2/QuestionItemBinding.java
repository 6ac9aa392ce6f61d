/*
 * Binds a question list item: a root LinearLayout plus an avatar ImageView and five TextViews
 * found by id, with the six views passed to the base binding. No data variables are declared, so
 * setVariable stores nothing and a rebind only clears the dirty flag raised by invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.test.R;

public class QuestionItemBinding extends SimpleTextBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;

        // The ids fill slots 1 to 6 of the seven-slot array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_question_title, 1);
        sViewsWithIds.put(R.id.tv_question_state, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_question_faqiren_text, 4);
        sViewsWithIds.put(R.id.tv_question_faqiren, 5);
        sViewsWithIds.put(R.id.tv_question_date, 6);
    }

    /**
     * @param _bindingComponent The DataBinding component.
     * @param root              View that represents the root of the binding layout.
     */
    public QuestionItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    public QuestionItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The order follows the base constructor: the avatar in slot 3 first, then the TextViews
        // from slots 6, 5, 4, 2 and 1.
        super(_bindingComponent, _root, 0, (android.widget.ImageView) _bindings[3],
                (android.widget.TextView) _bindings[6], (android.widget.TextView) _bindings[5],
                (android.widget.TextView) _bindings[4], (android.widget.TextView) _bindings[2],
                (android.widget.TextView) _bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) _bindings[0];
        // Clears the root's mapping tag.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id without storing anything.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
}
