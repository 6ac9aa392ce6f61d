/*
 * Binds the user-profile screen: an included title bar, five clickable ConstraintLayout rows and a
 * set of image and text views, driven by three variables (title data, a ProfileItemHandler
 * presenter and UserData). Each setter stores its value, raises its own dirty bit and requests a
 * rebind. executeBindings uses bit masks to decide which parts to refresh, copying four user
 * fields into text views and the title into the nested title bar. Each row's PositionClickListener
 * is built with this binding as callback and a number from 1 to 5, the values onItemClick switches
 * on to choose a presenter method. The presenter is read at click time, so replacing it does not
 * require any view to be rebound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.test.R;

public class UserInfoBinding extends UserInfoBindingBase implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 titleData, 0x2 presenter, 0x4 userData, 0x8 full rebind. Every bit is set until
     * the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TitleBarBindingBase2 titleBar;
    @NonNull
    public final ConstraintLayout firstRowLayout;
    @NonNull
    public final ConstraintLayout secondRowLayout;
    @NonNull
    public final ConstraintLayout thirdRowLayout;
    @NonNull
    public final ConstraintLayout fourthRowLayout;
    @NonNull
    public final ConstraintLayout fifthRowLayout;
    /**
     * The row listeners are built once in the constructor and attached only on a full rebind.
     */
    @Nullable
    public final View.OnClickListener firstRowClickListener;
    @Nullable
    public final View.OnClickListener thirdRowClickListener;
    @Nullable
    public final View.OnClickListener fourthRowClickListener;
    @Nullable
    public final View.OnClickListener secondRowClickListener;
    @Nullable
    public final View.OnClickListener fifthRowClickListener;

    static {
        // 25 slots; the included title bar sits under the root (slot 0) at slot 10.
        sIncludes = new IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{10}, new int[]{R.layout.layout_default_titlebar});

        // The id-mapped views take slots 11 to 24. Slots 1 to 9, used for the rows and the four
        // text views written in executeBindings, have no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userinfo_header_name, 11);
        sViewsWithIds.put(R.id.imageView8, 12);
        sViewsWithIds.put(R.id.header_img, 13);
        sViewsWithIds.put(R.id.ui_name, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.ui_name_arrow, 16);
        sViewsWithIds.put(R.id.ui_account, 17);
        sViewsWithIds.put(R.id.ui_email, 18);
        sViewsWithIds.put(R.id.ui_email_arrow, 19);
        sViewsWithIds.put(R.id.ui_phone, 20);
        sViewsWithIds.put(R.id.ui_phone_arrow, 21);
        sViewsWithIds.put(R.id.ui_psw, 22);
        sViewsWithIds.put(R.id.ui_psw_v, 23);
        sViewsWithIds.put(R.id.ui_psw_arrow, 24);
    }

    /**
     * @param _bindingComponent The DataBinding component.
     * @param root              View that represents the root of the binding layout.
     */
    public UserInfoBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 25,
                sIncludes, sViewsWithIds));
    }

    public UserInfoBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The base constructor's order differs from slot order. Each cast must match both the
        // layout's view type and the base parameter, or construction fails with
        // ClassCastException.
        super(_bindingComponent, _root, 0, (android.widget.ImageView) _bindings[13],
                (android.widget.ImageView) _bindings[12], (android.widget.TextView) _bindings[17],
                (android.widget.TextView) _bindings[4], (android.widget.TextView) _bindings[18],
                (android.widget.ImageView) _bindings[19], (android.widget.TextView) _bindings[6],
                (android.widget.TextView) _bindings[14], (android.widget.ImageView) _bindings[16],
                (android.widget.TextView) _bindings[3], (android.widget.TextView) _bindings[20],
                (android.widget.ImageView) _bindings[21], (android.widget.TextView) _bindings[8],
                (android.widget.TextView) _bindings[22], (android.widget.ImageView) _bindings[24],
                (android.widget.TextView) _bindings[23],
                (android.widget.TextView) _bindings[11], (android.view.View) _bindings[15]);
        // Slot 10 holds the included layout's binding, which is registered as a child.
        this.titleBar = (TitleBarBindingBase2) _bindings[10];
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);
        // Each row is stored and has its tag cleared, because its listener is attached later in
        // executeBindings.
        this.firstRowLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[1];
        this.firstRowLayout.setTag(null);
        this.secondRowLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[2];
        this.secondRowLayout.setTag(null);
        this.thirdRowLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[5];
        this.thirdRowLayout.setTag(null);
        this.fourthRowLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[7];
        this.fourthRowLayout.setTag(null);
        this.fifthRowLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[9];
        this.fifthRowLayout.setTag(null);
        // These four are the text views that executeBindings writes, so their tags are cleared
        // like the rows'.
        this.nameView.setTag(null);
        this.emailView.setTag(null);
        this.companyView.setTag(null);
        this.phoneView.setTag(null);
        setRootTag(_root);
        // listeners
        this.firstRowClickListener = new PositionClickListener(this, 1);
        this.thirdRowClickListener = new PositionClickListener(this, 3);
        this.fourthRowClickListener = new PositionClickListener(this, 4);
        this.secondRowClickListener = new PositionClickListener(this, 2);
        this.fifthRowClickListener = new PositionClickListener(this, 5);
        // Runs after the listeners exist, so the full rebind it schedules attaches listeners that
        // are already built.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending while the title bar has work it has not yet executed.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, one above the three variable bits.
            mDirtyFlags = 0x8L;
        }
        // Also invalidates the title bar, so the child redraws in the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 15, 6 and 16 match the ids each setter reports through notifyPropertyChanged; any
        // other id returns false.
        if (15 == variableId) {
            setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
        } else if (6 == variableId) {
            setPresenter((hw.code.learningcloud.page.activity.UserInfoActivity.ProfileItemHandler) variable);
        } else if (16 == variableId) {
            setUserData((hw.code.learningcloud.pojo.sso.UserData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(@Nullable hw.code.learningcloud.pojo.TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x9 mask that pushes the title into the title bar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable hw.code.learningcloud.page.activity.UserInfoActivity.ProfileItemHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x2 appears in no mask in executeBindings, so a new presenter changes no view;
            // onItemClick reads it when a row is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setUserData(@Nullable hw.code.learningcloud.pojo.sso.UserData userData) {
        this.userData = userData;
        synchronized (this) {
            // Bit 0x4 falls inside the 0xc mask that refreshes the four text views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar follows the same lifecycle as this screen.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called during this pass raises
        // its bit again for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData titleData = this.titleData;
        // read userData.userName
        java.lang.String userDataUserName = null;
        // read userData.nickname
        java.lang.String userDataNickname = null;
        // read userData.mobile
        java.lang.String userDataMobile = null;
        // read userData
        hw.code.learningcloud.pojo.sso.UserData userData = this.userData;
        // read userData.email
        java.lang.String userDataEmail = null;

        // The 0xc mask covers a new userData or a full rebind. A null userData gives null for all
        // four fields, which clears the texts.
        if ((dirtyFlags & 0xcL) != 0) {
            // read userData != null
            boolean userDataJavaLangObjectNull = (userData) != (null);
            // read userData.mobile
            userDataMobile = ((userDataJavaLangObjectNull) ? (userData.getMobile()) : (null));
            // read userData.nickname
            userDataNickname = ((userDataJavaLangObjectNull) ? (userData.getNickname()) : (null));
            // read userData.email
            userDataEmail = ((userDataJavaLangObjectNull) ? (userData.getEmail()) : (null));
            // read userData.userName
            userDataUserName = ((userDataJavaLangObjectNull) ? (userData.getUserName()) : (null));
        }
        // Example: after setTitleData the flags are 0x1, and 0x1 & 0x9 = 1, so only the title bar
        // is updated; 0x1 & 0xc = 0 leaves the text views as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleBar.setTitleData(titleData);
        }
        // The listeners never change after construction, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstRowLayout.setOnClickListener(firstRowClickListener);
            this.secondRowLayout.setOnClickListener(secondRowClickListener);
            this.thirdRowLayout.setOnClickListener(thirdRowClickListener);
            this.fourthRowLayout.setOnClickListener(fourthRowClickListener);
            this.fifthRowLayout.setOnClickListener(fifthRowClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each field read above goes to one view: the user name, then email, nickname and
            // mobile.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, userDataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, userDataEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyView, userDataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, userDataMobile);
        }
        // Runs the title bar's pending bindings in this pass, after any new title has been handed
        // to it.
        executeBindingsOn(titleBar);
    }

    /**
     * Reads the presenter once per click. With a null presenter every case does nothing, and a
     * viewId outside 1 to 5 matches no case.
     */
    @Override
    public final void onItemClick(int viewId, View item) {
        // true when presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        hw.code.learningcloud.page.activity.UserInfoActivity.ProfileItemHandler presenter = this.presenter;
        switch (viewId) {
            // 5, the fifth row: starts editing.
            case 5:
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onStartEditClick()
                    presenter.onStartEditClick();
                }
                break;
            // 4, the fourth row: mobile.
            case 4:
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onMobileClick()
                    presenter.onMobileClick();
                }
                break;
            // 3, the third row: nickname.
            case 3:
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onNicknameClick()
                    presenter.onNicknameClick();
                }
                break;
            // 2, the second row: email.
            case 2:
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onEmailClick()
                    presenter.onEmailClick();
                }
                break;
            // 1, the first row: avatar.
            case 1:
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onAvatarClick()
                    presenter.onAvatarClick();
                }
                break;
        }
    }

}
