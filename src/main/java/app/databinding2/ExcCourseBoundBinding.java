/*
 * Turns clicks on five views into calls on a CategoryHeaderActions presenter. The constructor maps
 * the layout into a ten-slot array and hands the views to ExcCourseBinding. It builds five
 * PositionClickListeners, each with this binding as callback and a position from 1 to 5. A full
 * rebind (flag 0x2) attaches the listeners in executeBindings. onItemClick switches on the
 * position and calls the matching presenter method, reading the presenter at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.test.R;

public class ExcCourseBoundBinding extends ExcCourseBinding implements PositionClickListener.ItemClickCallback   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 9 are found by view ID. Slots 0 to 5 are the views whose tags the constructor
        // clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.emptyLayout, 8);
        sViewsWithIds.put(R.id.course_list_rv, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    // general purpose click listeners
    public final android.view.View.OnClickListener onClickListener4;
    public final android.view.View.OnClickListener onClickListener2;
    public final android.view.View.OnClickListener onClickListener3;
    public final android.view.View.OnClickListener onClickListener1;
    public final android.view.View.OnClickListener onClickListener5;
    // notify change flag long
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ExcCourseBoundBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ExcCourseBoundBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot order given to the parent: 3, 4, 5 for the toggles, 9 for the list, 8 for the empty
        // layout, 1 for the search icon, 2 for the search edit, 6 for linearLayout and 7 for the
        // refresh layout.
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.ToggleButton) bindings[4]
            , (android.widget.ToggleButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (hw.code.learningcloud.view.EmptyLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            );
        this.firstToggle.setTag(null);
        this.secondToggle.setTag(null);
        this.thirdToggle.setTag(null);
        this.searchIcon.setTag(null);
        this.searchEdit.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // Records this binding on the root view after its plain tag is cleared.
        setRootTag(root);
        // listeners
        onClickListener4 = new PositionClickListener(this, 4);
        onClickListener2 = new PositionClickListener(this, 2);
        onClickListener3 = new PositionClickListener(this, 3);
        onClickListener1 = new PositionClickListener(this, 1);
        onClickListener5 = new PositionClickListener(this, 5);
        // Must come after the listeners are built, because the pass it schedules attaches them. It
        // also narrows the all-ones initial flags to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted and any other id returns false. A non-null object of the wrong
        // type throws ClassCastException at the cast.
        if (10 == variableId) {
            setPresenter((hw.code.learningcloud.page.ExcCourseActivity.CategoryHeaderActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable hw.code.learningcloud.page.ExcCourseActivity.CategoryHeaderActions Presenter) {
        // Stored before the flag is set, so a pass or click after this call sees the new
        // presenter.
        this.mpresenter = Presenter;
        synchronized(this) {
            // ORs in 0x1 without dropping 0x2. Example: if the first pass has not run yet, the
            // flags go from 0x2 to 0x3, so that pass still attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of id 10 about the change before the rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter called during this
            // pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. A presenter change alone (0x1) skips
        // this, which works because each click reads mpresenter afresh.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstToggle.setOnClickListener(this.onClickListener3);
            this.secondToggle.setOnClickListener(this.onClickListener4);
            this.thirdToggle.setOnClickListener(this.onClickListener5);
            this.searchIcon.setOnClickListener(this.onClickListener1);
            this.searchEdit.setOnClickListener(this.onClickListener2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // Read once, so the null check and the call use the same presenter. With a null presenter
        // every click does nothing, and positions outside 1 to 5 match no case.
        hw.code.learningcloud.page.ExcCourseActivity.CategoryHeaderActions presenter = this.mpresenter;
        boolean presenterJavaLangObjectNull = false;



        switch(position) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onSearchIconClick();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onSearchEditClick();
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onFirstToggleClick();
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onSecondToggleClick();
                }
                break;
            }
            case 5: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onThirdToggleClick();
                }
                break;
            }
        }
    }
}
