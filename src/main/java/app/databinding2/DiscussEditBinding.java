/*
 * Binds an editor layout made of a title edit box, a rich text editor, a bottom bar with a gallery
 * icon and a save label, two dividers, and an included title bar fed from TitleData. setTitleData
 * sets bit 0x2, while invalidateAll sets bit 0x4 and also invalidates the title bar.
 * executeBindings takes and clears the bits, hands titleData to titleBar if either bit is set, and
 * then runs the bar's own pending bindings in the same pass. hasPendingBindings and
 * setLifecycleOwner also reach the title bar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

public class DiscussEditBinding extends RichTextEditBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        // Slot 0, the root, includes layout_default_titlebar, whose binding lands in slot 1. The
        // other seven views are found by id in slots 2 to 8, which gives the 9 slots that
        // mapBindings is asked for.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_disscuss_title, 2);
        sViewsWithIds.put(R.id.view_line_devide, 3);
        sViewsWithIds.put(R.id.et_new_content, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.iv_photo_gallery, 6);
        sViewsWithIds.put(R.id.tv_save_content, 7);
        sViewsWithIds.put(R.id.view_line2, 8);
    }

    public DiscussEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DiscussEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views follow the base constructor's parameter order, not slot order. Each cast must stay
        // paired with its slot, for example the rich text editor with slot 4 and the title bar
        // binding with slot 1.
        super(bindingComponent, root, 1, (EditText) bindings[2]
                , (RichTextEditor) bindings[4]
                , (TitleBarBindingBase2) bindings[1]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[7]
                , (View) bindings[8]
                , (View) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included title bar observes with the same lifecycle as
        // this layout.
        titleBar.setLifecycleOwner(lifecycleOwner);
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData titleDataObj = this.titleData;

        // Mask 0x6 tests both bits. After invalidateAll the flags are 0x4, and 0x4 & 0x6 = 4;
        // after setTitleData alone they are 0x2. Either way the bar gets the current titleData.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setTitleData(titleDataObj);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
