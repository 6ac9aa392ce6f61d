/*
 * Binds a course-list screen of three tab toggles, a refresh layout, an empty-state view and a
 * RecyclerView, and routes toggle clicks to a LevelBinder listener. Each toggle gets a
 * PositionClickListener with a position from 1 to 3 that calls back into onItemClick, which picks
 * the matching bind level method. setListener stores the listener and sets bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings attaches the click listeners only when 0x2 is set.
 * Because onItemClick reads the listener when the click arrives, replacing the listener needs no
 * view work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.test.R;

public class CourseListBinding3 extends CourseListBinding2 implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 4 to 6 are keyed by view id here. Slots 1 to 3 hold the toggles and slot 0 is the
     * root, which gives the array size of 7 used in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.emptyLayout, 5);
        sViewsWithIds.put(R.id.course_list_rv, 6);
    }

    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CourseListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CourseListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: toggles 1, 2, 3, then
        // the RecyclerView from slot 6, the EmptyLayout from 5 and the refresh layout from 4.
        super(bindingComponent, root, 0
                , (android.widget.ToggleButton) bindings[1]
                , (android.widget.ToggleButton) bindings[2]
                , (android.widget.ToggleButton) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (hw.code.learningcloud.view.EmptyLayout) bindings[5]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        );
        // Clears the layout tags that were used to locate these views during mapping.
        this.tabOneToggle.setTag(null);
        this.tabTwoToggle.setTag(null);
        this.tabThreeToggle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        thirdClickListener = new PositionClickListener(this,3);
        firstClickListener = new PositionClickListener(this,1);
        secondClickListener = new PositionClickListener(this,2);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x2 outright, replacing any earlier bits. Only this bit makes
                // executeBindings attach the toggle click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 is the only variable this binding accepts. Any other id returns false without
        // storing anything, and a value of the wrong type fails at the cast.
        if (10 == variableId) {
            setListener((hw.code.learningcloud.page.CourseList2Fragment.LevelBinder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(hw.code.learningcloud.page.CourseList2Fragment.LevelBinder listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x1 marks the listener as changed, but executeBindings never tests it, since the
            // listener is read on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter running at the same time sets
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the mask is 0x2, so the first pass attaches all three
        // listeners. A later setListener alone leaves 0x1 and attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tabOneToggle.setOnClickListener(firstClickListener);
            this.tabTwoToggle.setOnClickListener(secondClickListener);
            this.tabThreeToggle.setOnClickListener(thirdClickListener);
        }
    }
    // Listener Stub Implementations
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;

    @Override
    public final void onItemClick(int position, View view){
        // listener variable
        hw.code.learningcloud.page.CourseList2Fragment.LevelBinder listener = this.listener;
        // listener != null
        boolean listener1 = false;
        // listener != null
        boolean listener2 = false;

        // Position 1 calls bindFirstLevel, 2 calls bindSecondLevel and 3 calls bindThirdLevel. A
        // null listener or any other position does nothing.
        switch(position){
            case 3:
                listener2 = (listener) != (null);
                if (listener2) {

                        listener.bindThirdLevel();
                }
                break;
            case 1:
                listener1 = listener!= null;
                if (listener1) {


                    listener.bindFirstLevel();
                }
                break;
            case 2:
                listener1 = listener!= null;
                if (listener1) {


                    listener.bindSecondLevel();
                }
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
