/*
 * Concrete password-reset binding. mapBindings fills ten view slots, and the constructor hands
 * them to ForgotPasswordBinding, registers the included title bar and installs three
 * PositionClickListener instances that call back into onItemClick. The setters store their value,
 * set a dirty bit and request a rebind. executeBindings then applies the bits it snapshots: it
 * attaches the click listeners and pushes the title data into the title bar before running the
 * title bar's own bindings. invalidateAll and hasPendingBindings cover both this binding and the
 * included one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.PositionClickListener;
import app.ui.listener.PositionClickListener.ItemClickCallback;
import hw.code.learningcloud.page.sso.ForgotPasswordActivity.ResetPasswordHandler;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class ForgotPasswordBindingImpl extends ForgotPasswordBinding implements ItemClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots in total. The single include lives inside the root (slot 0) and takes slot 4,
        // inflated from the default title bar layout.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[]{"layout_default_titlebar"}
            , new int[]{4}
            , new int[]{R.layout.layout_default_titlebar});
        // The id-mapped inputs take slots 5 to 9. Slots 1 to 3, not listed here, hold the back
        // image and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.f_account_edt, 5);
        sViewsWithIds.put(R.id.f_piccode_edt, 6);
        sViewsWithIds.put(R.id.code_edit, 7);
        sViewsWithIds.put(R.id.psw_edit, 8);
        sViewsWithIds.put(R.id.re_psw_edit, 9);
    }

    // views
    @NonNull
    public final TitleBarBindingBase2 titleBar;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Each listener carries a fixed position number that onItemClick switches on.
     */
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener codeClickListener;

    // bits of the bindings that still need to be rebound
    public long mDirtyFlags = -1L;

    public ForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers. For example, the code input comes from slot 7 because
        // R.id.code_edit maps to 7 above.
        super(bindingComponent, root, 0
            , (EditText) bindings[7]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (Button) bindings[3]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (Button) bindings[2]
            , (ImageView) bindings[1]
        );
        // Views found by slot have their tags cleared once mapBindings has read them.
        this.codeButton.setTag(null);
        this.titleBar = (TitleBarBindingBase2) bindings[4];
        // Registers the title bar as a child binding of this one.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.backImage.setTag(null);
        setRootTag(root);
        backClickListener = new PositionClickListener(this, 1);
        submitClickListener = new PositionClickListener(this, 2);
        codeClickListener = new PositionClickListener(this, 3);
        // Sets the full-rebind bit so the first executeBindings attaches the listeners and pushes
        // the title data.
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets bits for
        // the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleData titleData = super.titleData;

        // Bit 4 is the full-rebind bit. Listeners are attached only on the first pass or after
        // invalidateAll; they read actions at click time, so a new handler needs no reattachment.
        if ((dirtyFlags & 4L) != 0) {
            this.codeButton.setOnClickListener(codeClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            this.backImage.setOnClickListener(backClickListener);
        }
        // Mask 5 is title data bit 1 plus bit 4. For example, after setTitleData alone the flags
        // are 1: 1 & 4 is 0, so the listeners are skipped, while 1 & 5 is 1, so the title is
        // pushed.
        if ((dirtyFlags & 5L) != 0) {
            titleBar.setTitleData(titleData);
        }
        // Runs the title bar's pending bindings after it has received the new title data.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when the included title bar still has some.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, leaving only the full-rebind bit, which
            // both masks in executeBindings catch.
            mDirtyFlags = 4;
        }
        // Invalidates the include as well, so its views are fully rebound.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setTitleData(@Nullable TitleData titleData) {
        super.titleData = titleData;
        synchronized (this) {
            // Bit 1 marks the title data as changed.
            mDirtyFlags |= 1L;
        }
        // Notifies observers under the same variable id that setVariable matches for title data.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setActions(@Nullable ResetPasswordHandler actions) {
        super.actions = actions;
        synchronized (this) {
            // Bit 2 is tested by neither mask in executeBindings, so a new handler causes no view
            // update; the listeners see it on the next click.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // Passes the owner on so the included binding uses the same lifecycle as this one.
        titleBar.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else if (6 == variableId) {
            setActions((ResetPasswordHandler) variable);
        } else {
            // Any other id returns false, so the caller learns the value was not set.
            return false;
        }
        return true;
    }

    // dispatches the click listeners created with ids 1 to 3 in the constructor
    @Override
    public final void onItemClick(int itemPosition, View view) {
        // The positions are those given to PositionClickListener in the constructor. Each case
        // reads the current actions and does nothing when it is null.
        switch (itemPosition) {
            case 1: {
                ResetPasswordHandler actions = super.actions;
                boolean actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
                    actions.refreshImageCode();
                }
                break;
            }
            case 2: {
                ResetPasswordHandler actions = super.actions;
                boolean actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
                    actions.requestCode();
                }
                break;
            }
            case 3: {
                ResetPasswordHandler actions = super.actions;
                boolean actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
                    actions.resetPassword();
                }
                break;
            }
        }
    }
}
