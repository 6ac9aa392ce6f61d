/*
 * Concrete binding for a rich-text detail layout that forwards its titleData into the included
 * title bar. mapBindings fills three slots from the static tables: 0 the root LinearLayout, 1 the
 * title bar from layout_default_titlebar, and 2 the RichTextView found by tv_message_content.
 * setTitleData sets bit 2 of dirtyFlags and invalidateAll sets 4. executeBindings copies titleData
 * to the title bar when either bit is set, then executes the title bar's bindings. The constructor
 * calls invalidateAll last, which queues the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;
import hw.code.learningcloud.view.richtextview.RichTextView;

public class RichTextDetailBinding extends TitleRichTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots, matching the count given to mapBindings; only slot 0 holds an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"layout_default_titlebar"}
                , new int[]{1}
                , new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message_content, 2);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public RichTextDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Only id 15 (titleData) is handled; other ids return false, so the caller knows the
        // variable was not set.
        if (15 == variableId) {
            setTitleData((TitleData) object);
        } else variableSet = false;

        return variableSet;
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
            dirtyFlags = 4L;
        }
        titleBar.invalidateAll();
        // The title bar is invalidated before the rebind request, so both bindings run a full
        // pass.
        requestRebind();
    }

    public RichTextDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TitleBarBindingBase2) bindings[1]
                , (RichTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitleData(TitleData TitleData) {
        this.titleData = TitleData;
        synchronized (this) {
            // Bit 2 records that titleData changed, as distinct from bit 4 for a full
            // invalidation.
            dirtyFlags |= 2L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        if ((dirtyFlags & 0x6L) != 0) {
            titleBar.setTitleData(titleData);
        }
        // Runs after titleBar.setTitleData, so any rebind that call marks can be applied in this
        // same pass.
        executeBindingsOn(titleBar);
    }

}
