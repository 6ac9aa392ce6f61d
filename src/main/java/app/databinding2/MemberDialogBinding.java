/*
 * Concrete binding for the member dialog. It maps five slots, gives the EditText and the ImageView
 * to MemberEditBinding, keeps the root layout, a button and a text view, and wires three click
 * listeners back into its own onItemClick. Listeners are attached on each full rebind (bit 0x2). A
 * new click handler (bit 0x1) needs no view update, because onItemClick reads the memberInfo field
 * at click time. The dirty flags are read and written only under the binding's monitor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.dialog.MemberDialog;
import hw.code.learningcloud.test.R;

public class MemberDialogBinding extends MemberEditBinding implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only code_edit is found by id, as slot 4. Slots 0 to 3 are located through the binding
        // tags on those views, which the constructor clears with setTag(null) after reading them.
        sViewsWithIds.put(R.id.code_edit, 4);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    public final android.widget.Button mSubmitButton;
    public final android.widget.TextView mTitleText;
    // listeners
    public final android.view.View.OnClickListener mBackListener;
    public final android.view.View.OnClickListener mSubmitListener;
    public final android.view.View.OnClickListener mCloseListener;

    /**
     * Maps the views under the given root and binds them.
     */
    public MemberDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MemberDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (the EditText) and slot 1 (the ImageView) go to MemberEditBinding; confirmButton,
        // whose tag is cleared next, is a field of that superclass.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSubmitButton = (android.widget.Button) bindings[2];
        this.mSubmitButton.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[3];
        this.mTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mBackListener = new PositionClickListener(this, 2);
        mSubmitListener = new PositionClickListener(this, 3);
        mCloseListener = new PositionClickListener(this, 1);
        // Listeners are built before invalidateAll(). invalidateAll() sets flag 0x2, which executeBindings() checks before attaching
        // them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending memberInfo bit is dropped.
                // Nothing is lost, because executeBindings only acts on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setMemberInfo((MemberDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberInfo(MemberDialog.ClickHandler MemberInfo) {
        this.memberInfo = MemberInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: confirmButton gets mCloseListener (1, close()), mSubmitButton gets mBackListener
        // (2, submit()), and mTitleText gets mSubmitListener (3, close()).
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCloseListener);
            this.mSubmitButton.setOnClickListener(mBackListener);
            this.mTitleText.setOnClickListener(mSubmitListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // While memberInfo is null, each case skips the call, so a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // memberInfo != null
                boolean memberInfoJavaLangObjectNull = false;
                // memberInfo
                MemberDialog.ClickHandler memberInfo = this.memberInfo;

                memberInfoJavaLangObjectNull = (memberInfo) != (null);
                if (memberInfoJavaLangObjectNull) {

                    memberInfo.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // memberInfo != null
                boolean memberInfoJavaLangObjectNull = false;
                // memberInfo
                MemberDialog.ClickHandler memberInfo = this.memberInfo;

                memberInfoJavaLangObjectNull = (memberInfo) != (null);
                if (memberInfoJavaLangObjectNull) {

                    memberInfo.submit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // memberInfo != null
                boolean memberInfoJavaLangObjectNull = false;
                // memberInfo
                MemberDialog.ClickHandler memberInfo = this.memberInfo;

                memberInfoJavaLangObjectNull = (memberInfo) != (null);
                if (memberInfoJavaLangObjectNull) {

                    memberInfo.close();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): memberInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
