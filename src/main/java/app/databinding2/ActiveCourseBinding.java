/*
 * Binds a LinearLayout screen that includes a title bar layout and holds an edit field, two text
 * views, a refresh layout and a recycler view. ViewDataBinding.mapBindings fills a seven-slot
 * array from the static tables, and the second constructor hands those slots to the superclass.
 * Setting the title data marks a dirty bit and requests a rebind. executeBindings then pushes the
 * value into the included title bar and runs that binding's pending work in the same pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class ActiveCourseBinding extends ListTitleBinding {

    @androidx.annotation.Nullable
    public static final IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(7);
        // The include sits inside slot 0's view and its binding goes into slot 1, which leaves
        // slots 2 to 6 for the views found by id.
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_titlebar"},
            new int[] {1},
            new int[] {R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_active_course_code, 2);
        sViewsWithIds.put(R.id.tv_course, 3);
        sViewsWithIds.put(R.id.srl_active_course, 4);
        sViewsWithIds.put(R.id.rv_active_course, 5);
        sViewsWithIds.put(R.id.tv_active_course, 6);
    }
    // pending binding flags
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final LinearLayout linearLayout;

    public ActiveCourseBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActiveCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in the static tables, so bindings[2] is the
        // et_active_course_code field and bindings[1] is the included title bar binding.
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (TitleBarBindingBase2) bindings[1]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind. The included title bar keeps separate flags, so it
                // is invalidated on its own just below.
                mDirtyFlags = 4;
        }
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleData(@androidx.annotation.Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized(this) {
            // Bit 0x2 marks new title data. After the constructor the flags are 0x4, this call
            // makes them 0x6, and either bit passes the 0x6 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a setter running meanwhile sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TitleData titleData = this.titleData;
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setTitleData(titleData);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
