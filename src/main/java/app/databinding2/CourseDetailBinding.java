/*
 * Binds a course detail screen whose layout includes a title bar layout with its own binding, and
 * passes a TitleData variable down to that inner binding. The constructor takes the included
 * binding from slot 1, registers it with setContainedBinding() and then calls invalidateAll(),
 * which invalidates the title bar too. setTitleData() stores the value and sets bit 0x1.
 * executeBindings() forwards titleData when 0x1 or the full-refresh bit 0x2 is set, then runs the
 * title bar's pending bindings in the same pass. hasPendingBindings() and setLifecycleOwner() also
 * reach into the title bar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.test.R;

public class CourseDetailBinding extends CourseDetailBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 15 matches the array length passed to mapBindings; setIncludes(0, ...) says the view in
        // slot 0 holds an include of layout_default_titlebar whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[] {"layout_default_titlebar"},
                new int[] { 1},
                new int[] { R.layout.layout_default_titlebar});
        // Slots 2 to 14 are found by id, slot 1 is filled by the include above and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_course_name, 2);
        sViewsWithIds.put(R.id.tv_course_time, 3);
        sViewsWithIds.put(R.id.tv_course_address, 4);
        sViewsWithIds.put(R.id.ll_course_table, 5);
        sViewsWithIds.put(R.id.tv_course_student, 6);
        sViewsWithIds.put(R.id.tv_student_count, 7);
        sViewsWithIds.put(R.id.tv_manager, 8);
        sViewsWithIds.put(R.id.iv_pdf, 9);
        sViewsWithIds.put(R.id.tv_banzhuren, 10);
        sViewsWithIds.put(R.id.iv_download, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.tv_reject, 13);
        sViewsWithIds.put(R.id.tv_accept, 14);
    }
    // views
    public final android.widget.LinearLayout containerLayout;

    public final TitleBarBindingBase2 titlebarBinding;

    /**
     * All bits stay set until invalidateAll() in the constructor replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CourseDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public CourseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        this.titlebarBinding = (TitleBarBindingBase2) bindings[1];
        // Makes this binding the container of the title bar, so a rebind requested by the title
        // bar is passed up to this binding.
        setContainedBinding(this.titlebarBinding);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the full-refresh bit. It overwrites any pending bits instead of ORing them in,
        // which loses nothing because executeBindings() treats 0x2 as covering titleData.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means all of its own views are rebound when
        // executeBindingsOn() runs, not only the titleData it receives.
        titlebarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the title bar still counts as pending here.
        if (titlebarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        this.titleData = TitleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        titlebarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData titleData = this.titleData;
        // Example: after setTitleData() alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // value is pushed; after a full refresh 0x2 matches too, so even a null titleData is
        // pushed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titlebarBinding.setTitleData(titleData);
        }
        // Runs on every pass, so the title bar's pending bindings run even when this binding's own
        // flags were 0.
        ViewDataBinding.executeBindingsOn(titlebarBinding);
    }
}
