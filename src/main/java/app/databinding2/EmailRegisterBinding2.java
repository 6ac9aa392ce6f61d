/*
 * Binds an email-registration form to a TitleData and a FormValidator. It feeds the title text
 * into a text view and routes two clicks through position callbacks. setTitleData sets bit 0x1,
 * setListener sets 0x2 and invalidateAll sets 0x4. executeBindings copies the title text and the
 * title click handler when 0x1 or 0x4 is set, and attaches the close-icon and submit-button
 * listeners only on 0x4. Clicks land in onItemClick, which reads the current FormValidator when
 * they happen, so bit 0x2 never triggers view work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.test.R;

public class EmailRegisterBinding2 extends EmailRegisterBinding implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten views keyed by id occupy slots 5 to 14. Slots 1 to 4 are located through layout tags and
     * slot 0 is the root, so mapBindings gets a size of 15.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reg_layout, 5);
        sViewsWithIds.put(R.id.email_edit, 6);
        sViewsWithIds.put(R.id.psw_edit, 7);
        sViewsWithIds.put(R.id.re_psw_edit, 8);
        sViewsWithIds.put(R.id.code_edit, 9);
        sViewsWithIds.put(R.id.terms_checkbox, 10);
        sViewsWithIds.put(R.id.register_user_agreement, 11);
        sViewsWithIds.put(R.id.sso_error_tv, 12);
        sViewsWithIds.put(R.id.reg_success_layout, 13);
        sViewsWithIds.put(R.id.imageView5, 14);
    }

    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public EmailRegisterBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public EmailRegisterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the code
        // edit comes from slot 9 before the email edit from slot 6.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (ConstraintLayout) bindings[13]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (AppCompatCheckBox) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
        );
        // Only the root and the four views touched in executeBindings have their layout tags
        // cleared.
        this.clearIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.policyText.setTag(null);
        this.closeIcon.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new PositionClickListener(this,1);
        secondClickListener = new PositionClickListener(this,2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x4 outright. Because the mask 0x5 includes 0x4, this one value makes
                // the next pass refresh both the title data and the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 takes a TitleData and id 6 a FormValidator. A value of the wrong type fails at the
        // cast, and unknown ids return false.
        if (15 == variableId) {
            setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
        } else if (6 == variableId) {
            setListener((hw.code.learningcloud.page.sso.EmailRegisterActivity.FormValidator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(hw.code.learningcloud.pojo.TitleData titleData) {
        this.mTitleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setListener(hw.code.learningcloud.page.sso.EmailRegisterActivity.FormValidator listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 0x2 is never tested in executeBindings; the validator is only read when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both locals stay null when titleData is null. A null TitleData therefore clears the
        // policy text and removes the clearIcon click handler instead of keeping the old values.
        java.lang.String titleDataTitle = null;
        hw.code.learningcloud.pojo.TitleData titleData = this.mTitleData;
        android.view.View.OnClickListener titleDataOnClick = null;

        // The mask 0x5 means titleData changed (0x1) or a full invalidation happened (0x4).
        // Example: a mask of 0x2 from setListener alone skips both title blocks.
        if ((dirtyFlags & 0x5L) != 0) {


                if (titleData != null) {
                    // read titleData.title
                    titleDataTitle = titleData.getTitle();
                    // read titleData.onClick
                    titleDataOnClick = titleData.getOnClick();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.clearIcon.setOnClickListener(titleDataOnClick);
            TextViewBindingAdapter.setText(this.policyText, titleDataTitle);
        }
        // Only invalidateAll sets 0x4, so these two listeners are attached once per full
        // invalidation, not after each setter.
        if ((dirtyFlags & 0x4L) != 0) {

            this.submitButton.setOnClickListener(secondClickListener);
            this.closeIcon.setOnClickListener(firstClickListener);
        }
    }
    // Listener Stub Implementations
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    @Override
    public final void onItemClick(int position, View view){
        // listener variable
        hw.code.learningcloud.page.sso.EmailRegisterActivity.FormValidator listener = this.mListener;
        // listener != null
        boolean listener1 = false;
        // listener != null
        boolean listener2 = false;

        // A null FormValidator turns both cases into no-ops, and positions other than 1 and 2 are
        // ignored.
        switch(position){
            case 1:



                 listener2 = (listener) != (null);
                if (listener2) {

                        listener.sendVerification();
                }
                break;
            case 2:
                listener1 = listener!= null;
                if (listener1) {


                    listener.submit();
                }
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleData
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
