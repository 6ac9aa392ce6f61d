/*
 * Binds the password login screen with an included title bar. The constructor maps eight slots,
 * hands the form views to the base, keeps the title bar binding and the root, and wraps the login
 * button's click in a position-1 listener. setTitleData and setUniportalHandler store their
 * values, each setting its own dirty bit and requesting a rebind. The binding pass attaches the
 * listener on a full rebind, passes title data to the title bar and runs its bindings. A click
 * then calls submitPasswordLogin on whatever handler is stored at that time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.page.sso.UniportalActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

/**
* UniportalLoginBinding 登录单点
* DataBinding模型
*
*/
public class UniportalLoginBinding extends UniportalBindingBase implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sparseIds;
    public final LinearLayout rootLayout;

    public final TitleBarBindingBase2 titleBar;
    public final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 1 title data, 2 handler, 4 full rebind.
     */
    public long dirtyFlags = -1;


    public UniportalLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sparseIds));
    }

    public UniportalLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (ImageView) bindings[3]
                , (Button) bindings[1]
                , (EditText) bindings[5]
                , (AppCompatCheckBox) bindings[6]
                , (TextView) bindings[7]
        );
        this.loginButton.setTag(null);
        // Slot 2 is the included title bar binding, not a plain view. It is kept here and
        // registered as contained by this binding.
        this.titleBar = (TitleBarBindingBase2) bindings[2];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    static {
        // Eight slots; the root at index 0 includes layout_default_titlebar into slot 2, and
        // sparseIds fills slots 3 to 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0
                , new String[]{"layout_default_titlebar"}
                , new int[]{2}
                , new int[]{R.layout.layout_default_titlebar});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.hw_login_logo, 3);
        sparseIds.put(R.id.account_edit, 4);
        sparseIds.put(R.id.psw_edit, 5);
        sparseIds.put(R.id.psw_hide_cb, 6);
        sparseIds.put(R.id.sso_error_tv, 7);
    }

    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setUniportalHandler(UniportalActivity.PasswordLoginActions uniportalHandler) {
        this.uniportalHandler = uniportalHandler;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Ids 15 and 6 are taken; any other id returns false.
        if (15 == variableId) {
            setTitleData((TitleData) value);
        } else if (6 == variableId) {
            setUniportalHandler((UniportalActivity.PasswordLoginActions) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full bit and also invalidates the title bar, so both
            // rebind on the next pass.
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
        // Mask 5 is bits 1 and 4. Example: after setTitleData alone the flags are 1. 1 & 5 is 1,
        // so the title is pushed down; 1 & 4 is 0, so the listener is not reattached.
        boolean titleDataDirty = (dirtyFlags & 5) != 0;
        if ((dirtyFlags & 4) != 0) {
            this.loginButton.setOnClickListener(clickListener);      //点击事件绑定
        }
        if (titleDataDirty) {
            //标题栏绑定数据
            titleBar.setTitleData(titleData);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onItemClick(int position, View view) {
        UniportalActivity.PasswordLoginActions handler = uniportalHandler;
        // The handler is read at click time, so setting it never requires reattaching the
        // listener. With no handler set, the tap does nothing.
        boolean handlerNull = handler != null;
        if (handlerNull) {
            handler.submitPasswordLogin();
        }
    }
}
