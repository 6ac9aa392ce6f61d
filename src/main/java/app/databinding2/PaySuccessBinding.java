/*
 * Binds the payment-result screen. The base class receives an included title bar binding plus the
 * image and text views, and this class keeps the root layout. setTitleData stores the title and
 * sets its dirty bit; invalidateAll sets a full-rebind bit and also invalidates the title bar. The
 * binding pass hands title data down when either bit is set, then runs the title bar's pending
 * bindings so its views update in the same pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

/**
* 支付结果页面
* DataBinding模型
*
*/
public class PaySuccessBinding extends PaySuccessBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sparseIds;
    public final LinearLayout rootLayout;

    /**
     * Bits: 2 title data, 4 full rebind.
     */
    public long dirtyFlags = -1;


    public PaySuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sparseIds));
    }

    public PaySuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the title bar binding that mapBindings builds from the include declared in
        // the static block. The other slots come from sparseIds.
        super(bindingComponent, root, 1
                , (TitleBarBindingBase2) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];

        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Nine slots, matching the count given to mapBindings; the root at index 0 includes
        // layout_default_titlebar into slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0
                , new String[]{"layout_default_titlebar"}
                , new int[]{1}
                , new int[]{R.layout.layout_default_titlebar});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.iv_pay_state, 2);
        sparseIds.put(R.id.tv_text1, 3);
        sparseIds.put(R.id.tv_text2, 4);
        sparseIds.put(R.id.ll_pay_sucess, 5);
        sparseIds.put(R.id.tv_see_order, 6);
        sparseIds.put(R.id.tv_return_index, 7);
        sparseIds.put(R.id.tv_re_pay, 8);
    }

    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((TitleData) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included title bar follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the title bar also counts as pending here.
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
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // Mask 6 is bits 2 and 4, so either a title change or a full rebind pushes the current
        // titleData down, null included.
        boolean titleDataDirty = (dirtyFlags & 6) != 0;
        if (titleDataDirty) {
            //标题栏绑定数据
            titleBar.setTitleData(titleData);
        }

        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
