/*
 * Concrete binding for a share dialog: a LinearLayout root with two image buttons. Each button
 * gets a PositionClickListener built with this binding as callback and a source id of 1 or 2.
 * onItemClick switches on that id, reads the current ShareClickHandler and calls shareWechat or
 * shareMoment. The handler is set through setShareInfo (variable id 6). The listeners are attached
 * only on a full invalidation, so replacing the handler needs no re-attachment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.dialog.ShareDialog;

public class ShareDialogBinding2 extends ShareDialogBinding implements app.ui.listener.PositionClickListener.ItemClickCallback {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;
    static {
        // With viewIds null, mapBindings finds all three views through their binding tags rather
        // than by id: slot 0 is the root and slots 1 and 2 are the two images.
        viewIds = null;
    }
    public final LinearLayout rootLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public long dirtyFlags = -1;

    public ShareDialogBinding2(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, includes, viewIds));
    }

    public ShareDialogBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.firstImage = (ImageView) bindings[1];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[2];
        this.secondImage.setTag(null);
        setRootTag(view);
        // Source ids 1 and 2 must match the case labels in onItemClick; change
        // both together.
        firstClickListener = new app.ui.listener.PositionClickListener(this, 1);
        secondClickListener = new app.ui.listener.PositionClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
                if (6 == variableId) {
            setShareInfo((ShareDialog.ShareClickHandler) variable);
        }else {
            return false;
        }
        return true;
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
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setShareInfo(ShareDialog.ShareClickHandler shareInfo) {
        this.shareInfo = shareInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the invalidate-all bit 0x2 attaches the listeners. setShareInfo sets 0x1, so flags
        // of 0x1 skip this block. The new handler still takes effect, because onItemClick reads
        // shareInfo at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstImage.setOnClickListener(firstClickListener);
            this.secondImage.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View view) {
        // The field is copied to a local once, so a concurrent setShareInfo cannot replace the
        // handler between the null check and the call.
        ShareDialog.ShareClickHandler shareInfo = this.shareInfo;
        boolean shareInfoJavaLangObjectNull; // shareInfo != null
        shareInfoJavaLangObjectNull = false;

        // Id 1 calls shareWechat and id 2 calls shareMoment. A null handler, or any other id, does
        // nothing.
        switch(sourceId) {
            case 1: {
                shareInfoJavaLangObjectNull = (shareInfo) != (null);
                if (shareInfoJavaLangObjectNull) {
                    shareInfo.shareWechat();
                }
                break;
            }
            case 2: {
                shareInfoJavaLangObjectNull = (shareInfo) != (null);
                if (shareInfoJavaLangObjectNull) {
                    shareInfo.shareMoment();
                }
                break;
            }
        }
    }
}
