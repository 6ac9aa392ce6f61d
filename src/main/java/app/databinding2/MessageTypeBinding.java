/*
 * Binds a layout made of an included title bar and a RecyclerView, and passes TitleData to the
 * bar. setTitleData records bit 0x2, while invalidateAll records bit 0x4 and invalidates the bar
 * as well. executeBindings takes and clears the bits under the lock, updates the bar's titleData
 * when either bit is set, and then flushes the bar's own pending bindings. Pending state, the
 * lifecycle owner and invalidation all reach the included bar too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class MessageTypeBinding extends TitleListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Slot 0, the root, includes layout_default_titlebar into slot 1, and the list found by id
        // fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_message_type, 2);
    }

    public MessageTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MessageTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TitleBarBindingBase2) bindings[1], (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
        // The update is locked because executeBindings reads and zeroes the same field under this
        // monitor; a bit set after that snapshot stays set for the next pass.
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, the included bar may still have its own
        // work queued.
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

        // 0x6 covers the setter bit 0x2 and the full-rebind bit 0x4, so both paths resend
        // titleData, even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setTitleData(titleDataObj);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
