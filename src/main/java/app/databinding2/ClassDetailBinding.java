/*
 * Binds the class-detail layout with no variables. A static table places 19 view ids in slots 1 to
 * 19 of the array that mapBindings fills. The two-argument constructor builds that 20-slot array
 * and forwards to the three-argument one, which passes the typed views to VideoPlayerBinding2 and
 * keeps slot 0 as rootLayout. The dirty-flag cycle only sets bit 0x1 in invalidateAll and clears
 * it in executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

public class ClassDetailBinding extends VideoPlayerBinding2 {

    /**
     * The layout includes no other binding layouts, so no include table is passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is its slot in the bindings array; the slots must
        // match the casts in the constructor, e.g. R.id.baseVideoView at 5 comes back as
        // bindings[5] cast to BaseVideoView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title_name, 3);
        sViewsWithIds.put(R.id.tv_title_code, 4);
        sViewsWithIds.put(R.id.baseVideoView, 5);
        sViewsWithIds.put(R.id.fl_cover, 6);
        sViewsWithIds.put(R.id.iv_cover, 7);
        sViewsWithIds.put(R.id.iv_cover_play, 8);
        sViewsWithIds.put(R.id.ll_info, 9);
        sViewsWithIds.put(R.id.tv_class_name, 10);
        sViewsWithIds.put(R.id.tv_class_code, 11);
        sViewsWithIds.put(R.id.tv_class_address, 12);
        sViewsWithIds.put(R.id.tv_class_time, 13);
        sViewsWithIds.put(R.id.ll_course_learn, 14);
        sViewsWithIds.put(R.id.ll_question_invest, 15);
        sViewsWithIds.put(R.id.ll_sign_in, 16);
        sViewsWithIds.put(R.id.ll_trip, 17);
        sViewsWithIds.put(R.id.ll_appointment, 18);
        sViewsWithIds.put(R.id.ll_park, 19);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Starting at -1 (every bit set) makes hasPendingBindings true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ClassDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: slot 0 for the root plus the 19 id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ClassDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 is the number of observed local fields; the views follow the superclass parameter
        // order rather than slot order, so a wrong index gives a ClassCastException or the wrong
        // view.
        super(bindingComponent, root, 0, (com.kk.taurus.playerbase.widget.BaseVideoView) bindings[5], (android.widget.FrameLayout) bindings[6], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.LinearLayout) bindings[18], (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[19], (android.widget.LinearLayout) bindings[15], (android.widget.LinearLayout) bindings[16], (android.widget.LinearLayout) bindings[17], (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the data-binding marker tag on the root view, then setRootTag records this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on the binding so a flag write cannot interleave with the read-and-clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; the only bit written here is 0x1 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so variableId is never examined.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass and
            // makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
