/*
 * Concrete RichTextEditBinding2 that includes a default title bar layout and forwards its
 * TitleData to it. mapBindings fills nine slots: the root RelativeLayout at 0, the title bar
 * binding at 1 and id-mapped views at 2 to 8. In dirtyFlags, value 2 means titleData changed and 4
 * means a full invalidation. executeBindings pushes titleData to the title bar when either bit is
 * set, then runs the title bar's own bindings. Invalidation, pending checks and the lifecycle
 * owner all reach the title bar as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;
import hw.code.learningcloud.view.richtextview.RichTextEditor;

public class RichTextEditBindingImpl extends RichTextEditBinding2 {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The include lives inside the root view (slot 0), and the binding built from
        // layout_default_titlebar is stored in slot 1.
        includes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_new_content, 2);
        sViewsWithIds.put(R.id.ll_bottom, 3);
        sViewsWithIds.put(R.id.iv_photo_gallery, 4);
        sViewsWithIds.put(R.id.iv_screen_shot, 5);
        sViewsWithIds.put(R.id.iv_is_open, 6);
        sViewsWithIds.put(R.id.tv_save_content, 7);
        sViewsWithIds.put(R.id.view_line2, 8);
    }

    public RichTextEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }

    public RichTextEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example slot 6
        // (iv_is_open) comes before slots 4 and 5.
        super(bindingComponent, root, 1, (RichTextEditor) bindings[2], (TitleBarBindingBase2) bindings[1], (ImageView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[7], (View) bindings[8]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the title bar keeps its own flags; pending work there
        // counts as pending here too.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Invalidating the title bar as well makes the next pass rebind it fully, not just this
        // binding.
        this.titleBar.invalidateAll();
        requestRebind();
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
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            // OR keeps any earlier invalidation bit, e.g. 4 | 2 = 6, so a full rebind that has not
            // run yet is not lost.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so a setTitleData arriving mid-pass
            // sets fresh bits for the next pass instead of being wiped.
            this.dirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // pass the title data on to the included title bar when it is dirty
        if ((6 & dirtyFlags2) != 0) {
            this.titleBar.setTitleData(titleData);
        }
        // Runs on every pass so that the title bar's own pending work is flushed together with
        // this binding.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
}
