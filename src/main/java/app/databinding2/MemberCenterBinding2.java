/*
 * Binds a member center layout to MemberCenterBinding, showing the member's expiry text in
 * nameText and wiring three text views to actions on a MemberActions listener. The setters store
 * the listener (bit 1) or the member data (bit 2) and request a rebind. invalidateAll sets bit 4,
 * which executeBindings uses to attach the click callbacks. Each callback is a
 * PositionClickListener carrying a number that onItemClick switches on. The listener is read only
 * at click time, so changing it needs no rebind of the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.page.MemberCenterFragment;
import hw.code.learningcloud.pojo.MemberData;
import hw.code.learningcloud.test.R;

public class MemberCenterBinding2 extends MemberCenterBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the active layout is found by id; slots 1 to 4 are filled from the views' binding
        // tags, which the constructor clears afterwards.
        VIEWS_WITH_IDS.put(R.id.active_layout, 5);
    }
    @NonNull
    public final FrameLayout root2;

    public long dirtyFlags = -1L;
    public final android.view.View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;

    public MemberCenterBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 6 routes to setListener and id 13 to setMemberData; other ids return false.
        if (6 == variableId) {
            setListener((MemberCenterFragment.MemberActions) variable);
        } else if (13 == variableId) {
            setMemberData((MemberData) variable);
        } else {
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    public MemberCenterBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                 @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1]);
        this.nameText.setTag(null);
        this.root2 = (android.widget.FrameLayout) bindings[0];
        this.root2.setTag(null);
        this.levelText.setTag(null);
        this.expireText.setTag(null);
        this.pointsText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 3);
        mCallback3 = new PositionClickListener(this, 1);
        // Runs last, so bit 4 is set after all callbacks exist and the first executeBindings
        // attaches them.
        invalidateAll();
    }

    public void setListener(@Nullable hw.code.learningcloud.page.MemberCenterFragment.MemberActions listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setMemberData(@Nullable hw.code.learningcloud.pojo.MemberData memberData) {
        this.memberData = memberData;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String memberDataVipExpireDateNameTextAndroidStringExpirationDate = null;
        hw.code.learningcloud.pojo.MemberData memberData = this.memberData;
        // Mask 6 covers bit 2 (member data) and bit 4 (invalidateAll); a listener-only change,
        // flags 1, gives 1 & 6 = 0 and skips the text.
        if ((dirtyFlags & 6) != 0) {
            if (memberData != null) {
                // With null member data the expiry value stays null, and null is passed as the
                // format argument.
                memberDataVipExpireDateNameTextAndroidStringExpirationDate = memberData.getVipExpireDate();
            }
            // Formats the ExpirationDate string resource with the expiry date as its argument,
            // using nameText's resources.
            memberDataVipExpireDateNameTextAndroidStringExpirationDate = nameText.getResources().getString(R.string.ExpirationDate, memberDataVipExpireDateNameTextAndroidStringExpirationDate);
        }

        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, memberDataVipExpireDateNameTextAndroidStringExpirationDate);
        }
        // Bit 4 is only set by invalidateAll, so the listeners are attached on the first pass and
        // after full refreshes, not on every data change.
        if ((dirtyFlags & 4) != 0) {
            this.levelText.setOnClickListener(mCallback1);
            this.expireText.setOnClickListener(mCallback2);
            this.pointsText.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int numberPosition, android.view.View callbackView) {
        switch (numberPosition) {
            case 1: {
                hw.code.learningcloud.page.MemberCenterFragment.MemberActions listener = this.listener;

                // The null check lets clicks arrive before setListener without failing; such
                // clicks do nothing.
                boolean listenerIsNotNull = listener != null;
                if (listenerIsNotNull) {
                    listener.onActivateClick();
                }
                break;
            }
            case 2: {
                hw.code.learningcloud.page.MemberCenterFragment.MemberActions listener = this.listener;

                boolean listenerIsNotNull = listener != null;
                if (listenerIsNotNull) {
                    listener.openMembers();
                }
                break;
            }
            case 3: {
                hw.code.learningcloud.page.MemberCenterFragment.MemberActions listener = this.listener;

                boolean listenerIsNotNull = listener != null;
                if (listenerIsNotNull) {
                    listener.openFeedback();
                }
                break;
            }
        }
    }

}
