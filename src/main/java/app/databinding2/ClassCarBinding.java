/*
 * Concrete binding for a layout whose LinearLayout root includes the default title bar and holds a
 * WebView. Setting a TitleData marks a dirty bit and schedules a rebind. executeBindings then
 * passes that data to the included title-bar binding and runs that child's pending bindings, so
 * the child is driven from here. Lifecycle owner, invalidation and pending-binding checks are
 * forwarded to the title bar as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class ClassCarBinding extends TitleBarBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        // There are three binding slots: 0 is the root, 1 the included title bar and 2 the WebView
        // found through wv_classcar.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0
            , new String[] {"layout_default_titlebar"}
            , new int[] {1}
            , new int[] {R.layout.layout_default_titlebar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.wv_classcar, 2);
    }
    public final LinearLayout rootLayout;
    public final TitleBarBindingBase2 titleBar;
    /**
     * Bit 0x1 means titleData changed and bit 0x2 means everything is invalid. The starting value
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1;
    public ClassCarBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, includes, viewIds));
    }

    public ClassCarBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
        ,(WebView) bindings[2]
        );
        this.titleBar = (TitleBarBindingBase2) bindings[1];
        setContainedBinding(titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
                if (15 == variableId) {
            setTitleData((TitleData) variable);
        }else {
            return false;
        }
        return true;
    }
    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // The mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and after
        // setTitleData they include 0x1; in either case the title bar receives the current data.
        if ((dirtyFlags & 0x3L) != 0) {
                    titleBar.setTitleData(titleData);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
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
                this.dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
}
