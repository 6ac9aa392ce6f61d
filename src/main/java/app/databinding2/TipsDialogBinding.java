/*
 * Concrete binding for a tips dialog whose button calls a CloseHandler. mapBindings fills three
 * slots: 0 the CardView root, 1 the Button and 2 the title TextView found by tips_title. The
 * constructor builds the click listener once, with this object as its ItemClickCallback.
 * executeBindings attaches it after invalidateAll sets bit 2. setListener only sets bit 1 and
 * updates the field, which is enough because onItemClick reads the current listener at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.dialog.HiTipsDialog;
import hw.code.learningcloud.test.R;

public class TipsDialogBinding extends HiTipsDialogBindingBase implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tips_title, 2);
    }

    public final View.OnClickListener clickListener;
    public final Button tipsBtn;
    public final CardView tipsLayout;

    public long dirtyFlags = -1L;

    public TipsDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // 6 is the id of the dialog's CloseHandler variable; other ids return false.
        if (6 == variableId) {
            setListener((HiTipsDialog.CloseHandler) object);

        } else variableSet = false;

        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the one executeBindings checks before attaching clickListener.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public TipsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.tipsLayout = (CardView) bindings[0];
        this.tipsLayout.setTag(null);
        this.tipsBtn = (Button) bindings[1];
        this.tipsBtn.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // invalidate all to trigger first update
        invalidateAll();
    }

    @Override
    public void setListener(HiTipsDialog.CloseHandler Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 1 does not reattach the click listener; a later click picks up the new handler
            // anyway.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: a setListener alone leaves flags at 1, and 1 & 2 = 0, so the button is not
        // touched again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tipsBtn.setOnClickListener(clickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int p, View view) {
        // localize variables for thread safety
        HiTipsDialog.CloseHandler listener = this.listener;
        // The field is read once into a local, so the null check and the close call use the same
        // handler even if the field changes; with no handler, the click does nothing.
        boolean listenerJavaLangObjectNull = listener != null;

        if (listenerJavaLangObjectNull) {
            listener.close();
        }
    }

}
