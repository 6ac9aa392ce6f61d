/*
 * Binds a bookmark editing screen and forwards a TitleData value to its included title bar. The
 * constructor maps the inflated layout into eight slots and hands the edit field, title bar and
 * other views to InputBinding; titleBar and titleData come from that superclass. setTitleData and
 * invalidateAll record work as bits in dirtyFlags under this object's lock and ask the base class
 * for a rebind. executeBindings then takes and clears those bits, pushes titleData into titleBar
 * and runs the title bar's own pending bindings. Each invalidateAll call and lifecycle owner
 * change is also passed on to the title bar.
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

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class BookmarkEditBinding extends InputBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    // pending-change bits; -1 marks everything dirty
    public long dirtyFlags = -1;

    static {
        // 8 equals the slot count passed to ViewDataBinding.mapBindings and is one past the highest slot, 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The included title bar layout sits inside slot 0, the root, and its binding lands in
        // slot 1.
        sIncludes.setIncludes(
            0, new String[]{"layout_default_titlebar"},
            new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        // Views with ids take slots 2 to 7, and the constructor below casts each slot to the type
        // InputBinding expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bookmark_title, 2);
        sViewsWithIds.put(R.id.tv_bookmark_index, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.view_line2, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
        sViewsWithIds.put(R.id.tv_save_content, 7);
    }

    public BookmarkEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public BookmarkEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count. Arguments follow InputBinding's parameter order, not
        // slot order, so swapping two slots of the same type here would still compile.
        super(bindingComponent, root, 1
            , (EditText) bindings[4]
            , (TitleBarBindingBase2) bindings[1]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[5]
        );
        // The root LinearLayout is slot 0. Clearing its tag and then calling setRootTag ties this
        // binding to root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is the last step, because invalidateAll() calls titleBar.invalidateAll(), which needs
        // the titleBar set by the super call.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setTitleData(TitleData TitleData) {
        // The field is written before the dirty bit, so executeBindings() never sees bit 0x2 without this value.
        this.titleData = TitleData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData TitleData = this.titleData;
        // Either bit triggers the push. After only setTitleData the flags are 0x2, and 0x2 & 0x6 =
        // 0x2. After invalidateAll they are 0x4, so a null titleData is pushed as well.
        if ((dirtyFlags & 0x6L) != 0) {
            titleBar.setTitleData(TitleData);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
