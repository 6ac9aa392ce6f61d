/*
 * Binds a privacy dialog card with two buttons and a web view, and turns button taps into calls on
 * a PrivacyClickHandler. The constructor creates one PositionClickListener per button, tagged 2
 * and 1, and the first full rebind attaches them. A tap comes back through onItemClick, which
 * reads the current handler and calls onAgree for 2 or onRefuse for 1. setPrivacyDialog only
 * stores the handler and marks bit 0x1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.dialog.PrivacyDialog;
import hw.code.learningcloud.test.R;
import hw.code.learningcloud.view.TermsWebView;

public class PrivacyDialogBinding extends BasePrivacyBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only the web view needs an id entry; the two buttons at slots 1 and 2 are located by
        // mapBindings through their layout tags, which the constructor clears afterwards.
        viewIds.put(R.id.content_wv, 3);
    }
    // views
    @NonNull
    public final CardView rootCard;
    // listeners
    public final View.OnClickListener agreeClickListener;
    public final View.OnClickListener disagreeClickListener;

    public PrivacyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public PrivacyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (TermsWebView) bindings[3]
            , (Button) bindings[1]
            );
        this.mAgreeButton.setTag(null);
        this.mDisagreeButton.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // listeners
        agreeClickListener = new PositionClickListener(this, 2);
        disagreeClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll is the only method here that sets bit 0x2, which executeBindings
                // checks before attaching listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (6 == variableId) {
                setPrivacyDialog((PrivacyDialog.PrivacyClickHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPrivacyDialog(@Nullable PrivacyDialog.PrivacyClickHandler PrivacyDialog) {
        this.mPrivacyDialog = PrivacyDialog;
        synchronized(this) {
            // Bit 0x1 does not re-attach the listeners, and none is needed, since onItemClick
            // reads mPrivacyDialog at tap time.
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
        // Right after construction dirtyFlags is 0x2, so both listeners are set; after
        // setPrivacyDialog alone it is 0x1, and 0x1 & 0x2 = 0, so nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mAgreeButton.setOnClickListener(this.agreeClickListener);
            this.mDisagreeButton.setOnClickListener(this.disagreeClickListener);
        }
    }

    // pos is the id given to the listener: 2 agrees, 1 refuses
    @Override
    public final void onItemClick(int pos, View view1) {
        // privacyDialog != null
        boolean privacyDialogJavaLangObjectNull = false;
        hw.code.learningcloud.dialog.PrivacyDialog.PrivacyClickHandler privacyDialog = null;


            // A tap while no handler is set does nothing, and any pos other than 1 or 2 is
            // ignored.
            switch(pos) {
                case 2: {
                    privacyDialog = mPrivacyDialog;
                    // privacyDialog != null
                    privacyDialogJavaLangObjectNull = (privacyDialog) != (null);
                    if (privacyDialogJavaLangObjectNull) {




                        privacyDialog.onAgree();
                    }
                    break;
                }
                case 1: {
                    privacyDialog = mPrivacyDialog;
                    // privacyDialog != null
                    privacyDialogJavaLangObjectNull = (privacyDialog) != (null);
                    if (privacyDialogJavaLangObjectNull) {




                        privacyDialog.onRefuse();
                    }
                    break;
                }
            }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
