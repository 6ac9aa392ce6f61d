/*
 * Concrete binding for a web page layout with a title row, share icon, progress bar, WebView and
 * several action views, none of which it binds data to. mapBindings uses the id table to fill
 * thirteen slots: the root at 0 and the twelve id-tagged views at 1 to 12. The constructor hands
 * these views to WebViewBinding in that class's parameter order rather than in slot order.
 * setVariable accepts id 15, but setTitleData stores nothing, so the dirty flag is set only by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class WebShareBinding extends WebViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes, so every non-root view comes from this id-to-slot table; the slot
        // count of 13 passed below is the highest index, 12, plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.title_name, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.web_layout, 6);
        sViewsWithIds.put(R.id.web_wv, 7);
        sViewsWithIds.put(R.id.tv_tiaoguo, 8);
        sViewsWithIds.put(R.id.ll_yaoqinghan, 9);
        sViewsWithIds.put(R.id.tv_see_class, 10);
        sViewsWithIds.put(R.id.tv_yuyue, 11);
        sViewsWithIds.put(R.id.flVideoContainer, 12);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public WebShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public WebShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (android.webkit.WebView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Apart from the all-ones initial value, 0x2 is the only flag this class ever
                // sets, and executeBindings clears it without updating any view.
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
        // Reports id 15 as handled even though the setter keeps nothing; every other id returns
        // false.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The title data is accepted but not bound in this layout.
    public void setTitleData(TitleData TitleData) {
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
