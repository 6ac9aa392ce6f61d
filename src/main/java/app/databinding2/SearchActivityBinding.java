/*
 * Concrete binding for the search screen with no binding expressions; it only wires views.
 * mapBindings fills ten slots: 0 is the root LinearLayout and 1 to 9 are the views listed in
 * sViewsWithIds. The second constructor passes them to SearchBaseBinding in that class's parameter
 * order. dirtyFlags is 2 after invalidateAll and 0 after executeBindings, which updates no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class SearchActivityBinding extends SearchBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_search_content, 2);
        sViewsWithIds.put(R.id.iv_clean_edit, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.ll_course, 5);
        sViewsWithIds.put(R.id.srl_search_course, 6);
        sViewsWithIds.put(R.id.rv_search_course, 7);
        sViewsWithIds.put(R.id.ll_search_history, 8);
        sViewsWithIds.put(R.id.rv_search_history, 9);
    }

    public final LinearLayout searchActivityRoot;

    public long dirtyFlags = -1L;

    public SearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Id 15 returns true but reaches an empty setTitleData, so the value is not kept and no
        // flag is set.
        if (15 == variableId) {
            setTitleData((TitleData) object);
        } else variableSet = false;

        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public SearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The slot indices follow the id table: for example, bindings[2] from
        // et_search_content becomes the EditText, and bindings[1] from iv_back becomes the first
        // ImageView.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[9]
                , (SmartRefreshLayout) bindings[6]
                , (TextView) bindings[4]
        );
        this.searchActivityRoot = (LinearLayout) bindings[0];
        this.searchActivityRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this pass does, and it ends hasPendingBindings reporting
            // true.
            this.dirtyFlags = 0;
        }
    }

    public void setTitleData(TitleData TitleData) {
    }
}
