/*
 * Binds a QR scanning layout with a ZXingView, a back button image and a flash checkbox under a
 * RelativeLayout root, all found by id. No view values are written: invalidateAll sets dirtyFlags
 * to 0x2, and executeBindings just clears it, which is all hasPendingBindings reflects.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class ScanBinding extends QrScanBinding {

    /**
     * No layout is included, so the array size of 4 covers only the root plus the three ids below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zxingview, 1);
        sViewsWithIds.put(R.id.scan_back_btn, 2);
        sViewsWithIds.put(R.id.scan_flash_checkbox, 3);
    }

    public ScanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is the back button (slot 2), the flash checkbox (slot 3), then the
        // scanner view (slot 1).
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2]
                , (android.widget.CheckBox) bindings[3]
                , (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 is passed to setTitleData and reported as set; other ids return false.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleData(TitleData titleData) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
