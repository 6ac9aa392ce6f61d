/*
 * Binds a screen whose root LinearLayout holds another LinearLayout, an AppCompatEditText, two
 * text views, a TabLayout and a ViewPager, all located by id. This class keeps no root field of
 * its own: slot 0 goes to the superclass along with the other views. It declares no variables, so
 * it tracks only one dirty bit, which each pass clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.learningcloud.test.R;

public class HomeBinding extends HomeBaseBinding {

    @androidx.annotation.Nullable
    public static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six ids fill slots 1 to 6 after the root in slot 0, so mapBindings gets a count of 7.
        sViewsWithIds.put(R.id.home_hotline_tv, 1);
        sViewsWithIds.put(R.id.home_search_tv, 2);
        sViewsWithIds.put(R.id.home_msg_tv, 3);
        sViewsWithIds.put(R.id.tv_message_point, 4);
        sViewsWithIds.put(R.id.find_root_tl, 5);
        sViewsWithIds.put(R.id.find_root_vp, 6);
    }
    // pending binding flags
    public long mDirtyFlags = -1L;

    public HomeBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, not slot order. The root comes from slot 0,
        // the tab layout from 5, the pager from 6, home_hotline_tv from 1, home_msg_tv from 3, the
        // search field from 2 and tv_message_point from 4.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TabLayout) bindings[5]
            , (ViewPager) bindings[6]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (AppCompatEditText) bindings[2]
            , (TextView) bindings[4]
            );
        // The plain tag on homeLayout is cleared after mapping, and setRootTag then ties this
        // binding to the root view.
        this.homeLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
