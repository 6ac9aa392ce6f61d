/*
 * Binds six String values of an update screen to six TextViews of an inflated layout, on top of
 * view fields held by DownloadProgressBinding. Each setter stores its value in a superclass field,
 * ORs one bit into mDirtyFlags, notifies observers of its variable id and asks for a rebind.
 * executeBindings() later takes and clears the flags under the object's lock, then rewrites only
 * the TextViews whose own bit, or the full-refresh bit 0x40, is set. setVariable() routes numeric
 * variable ids to the setters, and the constructor ends with invalidateAll() so the first pass
 * fills every text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hw.code.learningcloud.test.R;

public class AppUpdateBinding extends DownloadProgressBinding  {

    /**
     * Null because the layout declares no included layouts, so mapBindings creates no nested
     * bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 1 to 6 have no entry here, so
        // mapBindings locates those views by their binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_desc1, 7);
        sViewsWithIds.put(R.id.id_update_submit, 8);
        sViewsWithIds.put(R.id.id_update_background, 9);
        sViewsWithIds.put(R.id.update_bg, 10);
        sViewsWithIds.put(R.id.update_title, 11);
        sViewsWithIds.put(R.id.speed_layout, 12);
        sViewsWithIds.put(R.id.id_numberprogressbar, 13);
        sViewsWithIds.put(R.id.id_update_background2, 14);
        sViewsWithIds.put(R.id.id_update_submit2, 15);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public AppUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the array length, one past the highest slot, 15, read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public AppUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched. Each cast reads one slot, so a slot
        // number must agree both with sViewsWithIds and with the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (hw.code.learningcloud.view.NumberProgressBar) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag of each view that was located by tag, and of the root below, once its
        // reference is held.
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.sizeText.setTag(null);
        this.speedText.setTag(null);
        this.timeText.setTag(null);
        this.cancelText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings() writes all six texts,
        // including values still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every view check in executeBindings() includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings() use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids change nothing and return false; for a known id, a value that is neither
        // null nor a String fails the cast with ClassCastException.
        boolean variableSet = true;
        if (17 == variableId) {
            setFooter((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setDetail((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setRemark((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFooter(java.lang.String Footer) {
        // Bit 0x1. The value is stored in detailValue, which executeBindings() reads as footer and shows in
        // cancelText.
        this.detailValue = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that variable 17 changed, before the rebind is
        // requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        // Bit 0x4. executeBindings() reads titleValue as title and shows it in timeText.
        this.titleValue = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setDetail(java.lang.String Detail) {
        // Bit 0x8. Stored in footerValue, which executeBindings() reads as detail for dateText.
        this.footerValue = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setStatus(java.lang.String Status) {
        // Bit 0x2. Stored in subtitleValue, which executeBindings() reads as status for sizeText.
        this.subtitleValue = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setRemark(java.lang.String Remark) {
        // Bit 0x10. Stored in statusValue, which executeBindings() reads as remark for speedText.
        this.statusValue = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        // Bit 0x20. Stored in remarkValue, which executeBindings() reads as subtitle for nameText.
        this.remarkValue = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter running after
            // this point sets its bit again and causes another pass, instead of its change being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the snapshot, so a setter running in between shows its new value
        // now and still gets a later pass.
        java.lang.String footer = detailValue;
        java.lang.String status = subtitleValue;
        java.lang.String title = titleValue;
        java.lang.String detail = footerValue;
        java.lang.String remark = statusValue;
        java.lang.String subtitle = remarkValue;
        // Each mask is one view's own bit plus 0x40. Example: after only setTitle(), dirtyFlags is
        // 0x4; 0x44 & 0x4 is nonzero so timeText is rewritten, while 0x60, 0x48, 0x42, 0x50 and
        // 0x41 each give 0 and the other five views keep their text.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, subtitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, detail);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, status);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.speedText, remark);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, title);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.cancelText, footer);
        }
    }

}
