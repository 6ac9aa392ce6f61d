/*
 * Binds a flight or trip information screen that includes a default title bar layout, passing
 * fourteen mapped child views to FlightInfoBindingBase and owning the included title bar binding.
 * A TitleData set through setVariable id 15 or setTitleData marks bit 0x1 and requests a rebind,
 * while invalidateAll marks bit 0x2 and also invalidates the title bar. executeBindings forwards
 * the title data to the title bar when either bit is set and then runs the title bar's own
 * bindings, so both layouts stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FlightInfoBinding extends FlightInfoBindingBase {

    /**
     * Sixteen slots: the root at 0, the included title bar at 1, and the fourteen ids in
     * sViewsWithIds at 2 to 15.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the view at slot 0 includes layout_default_titlebar, whose binding is
        // placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_titlebar"},
            new int[] {1},
            new int[] {hw.code.learningcloud.test.R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_name, 2);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_info1, 3);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_flight_number, 4);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_time, 5);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.iv_head, 6);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_chexing1, 7);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_chexing2, 8);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_from_start, 9);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_to_end, 10);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_siji, 11);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_fuban, 12);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_remark, 13);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_address, 14);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.tv_send_time, 15);
    }
    // pending binding flags, all set until the first binding pass
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;
    public final TitleBarBindingBase2 titleBar;

    public FlightInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FlightInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the layout ids, from iv_head at slot 6 to
        // tv_to_end at slot 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBindingBase2) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means a full invalidate also rebinds the title bar, not just
        // this layout.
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
        // A pending rebind in the title bar counts as pending here, even when this binding's own
        // flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleData(hw.code.learningcloud.pojo.TitleData TitleData) {
        this.mTitleData = TitleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the title bar uses the same lifecycle owner as this layout.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData titleData = this.mTitleData;

        // Mask 0x3 covers both the setter bit 0x1 and the invalidate bit 0x2; for example, after
        // setTitleData alone the flags are 0x1 and the title bar still receives the new data.
        if ((dirtyFlags & 0x3L) != 0) {
            // pass the title data on to the included title bar
            this.titleBar.setTitleData(titleData);
        }
        // Runs after the data is handed over, so the title bar binds the value just set within
        // this same pass.
        executeBindingsOn(titleBar);
    }

}
