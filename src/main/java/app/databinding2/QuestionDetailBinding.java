/*
 * Binds a question detail layout inside a ScrollView. The constructor maps eleven slots, passes
 * the two answer LinearLayouts, the ExpandListView and seven TextViews to the base binding, and
 * requests a first rebind. No variables are stored, so executeBindings only clears the dirty
 * flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;
import hw.code.learningcloud.view.ExpandListView;

public class QuestionDetailBinding extends BaseExpandListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Ten ids fill slots 1 to 10 in order; slot 0 is the root ScrollView, so mapBindings gets
        // a count of 11.
        viewIds.put(R.id.tv_question_type_index, 1);
        viewIds.put(R.id.tv_question_title, 2);
        viewIds.put(R.id.lv_option, 3);
        viewIds.put(R.id.ll_answer1, 4);
        viewIds.put(R.id.tv_right_answer, 5);
        viewIds.put(R.id.tv_my_answer, 6);
        viewIds.put(R.id.tv_score_text, 7);
        viewIds.put(R.id.tv_user_score, 8);
        viewIds.put(R.id.ll_answer2, 9);
        viewIds.put(R.id.tv_resolve, 10);
    }
    // views
    @NonNull
    public final ScrollView rootScroll;

    public QuestionDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    public QuestionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor: 4 and 9 (the two LinearLayouts), 3 (the
        // list), then text slots 6, 2, 1, 10, 5, 7 and 8.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[9]
            , (ExpandListView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.rootScroll = (ScrollView) bindings[0];
        // Clears the tag that mapBindings read from the layout. It must come before setRootTag,
        // which may store this binding in the same plain tag.
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports true, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
