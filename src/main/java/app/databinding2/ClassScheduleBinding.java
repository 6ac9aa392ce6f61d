/*
 * Binds a class-schedule screen whose root FrameLayout holds fourteen views found by id: a
 * ViewPager, a TabLayout, seven LinearLayout sections and five TextViews, all passed to the base
 * binding. mapBindings fills a fifteen-slot array in which slot 0 is the root and every other slot
 * comes from the id table. There are no data variables, so setVariable stores nothing.
 * executeBindings only clears the dirty flag that the constructor's invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.test.R;

public class ClassScheduleBinding extends TabPagerBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout rootLayout;

    static {
        sIncludes = null;

        // The ids map to slots 1 through 14; an array size of 15 leaves slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_no_class, 1);
        sViewsWithIds.put(R.id.ll_has_class, 2);
        sViewsWithIds.put(R.id.tv_class_code, 3);
        sViewsWithIds.put(R.id.tv_class_name, 4);
        sViewsWithIds.put(R.id.tv_class_address, 5);
        sViewsWithIds.put(R.id.tv_class_room, 6);
        sViewsWithIds.put(R.id.tv_class_time, 7);
        sViewsWithIds.put(R.id.ll_kejian, 8);
        sViewsWithIds.put(R.id.ll_sign_in, 9);
        sViewsWithIds.put(R.id.ll_elecard, 10);
        sViewsWithIds.put(R.id.ll_park, 11);
        sViewsWithIds.put(R.id.ll_banche, 12);
        sViewsWithIds.put(R.id.video_class_tab, 13);
        sViewsWithIds.put(R.id.class_trip_vp, 14);
    }

    /**
     * @param _bindingComponent The DataBinding component.
     * @param root              View that represents the root of the binding layout.
     */
    public ClassScheduleBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 15,
                sIncludes, sViewsWithIds));
    }

    public ClassScheduleBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The base constructor takes the views in its own order, starting with the pager in slot
        // 14 and ending with the tab strip in slot 13. Each cast must match both this table and
        // the base parameter; a mismatch fails with ClassCastException during construction.
        super(_bindingComponent, _root, 0, (androidx.viewpager.widget.ViewPager) _bindings[14],
                (android.widget.LinearLayout) _bindings[12], (android.widget.LinearLayout) _bindings[10],
                (android.widget.LinearLayout) _bindings[2], (android.widget.LinearLayout) _bindings[8],
                (android.widget.LinearLayout) _bindings[1], (android.widget.LinearLayout) _bindings[11],
                (android.widget.LinearLayout) _bindings[9], (android.widget.TextView) _bindings[5],
                (android.widget.TextView) _bindings[3], (android.widget.TextView) _bindings[4],
                (android.widget.TextView) _bindings[6], (android.widget.TextView) _bindings[7],
                (com.google.android.material.tabs.TabLayout) _bindings[13]);
        this.rootLayout = (android.widget.FrameLayout) _bindings[0];
        // Clears the root's mapping tag after the views are collected.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Returns true for any id, although nothing is stored.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags only; no view is written during a rebind.
            mDirtyFlags = 0;
        }
    }
}
