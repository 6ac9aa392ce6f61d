/*
 * Binds an SMS login form to an SmsActions presenter through click listeners rather than data
 * values. The constructor builds three PositionClickListener instances, each given this binding
 * and a position, and executeBindings attaches them to the first text, second text and icon on the
 * first pass. A click arrives in onItemClick, which reads the current presenter and calls the
 * method for that position, so changing the presenter needs no rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;

public class MsgLoginBinding2 extends MsgLoginBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.textView6, 4);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.linearLayout, 5);
        sViewsWithIds.put(hw.code.learningcloud.test.R.id.pic_ver_edt, 6);
    }
    // pending binding flags, all set until the first binding pass
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener mCallback15;
    public final android.view.View.OnClickListener mCallback16;
    public final android.view.View.OnClickListener mCallback17;

    public MsgLoginBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 7 covers the root at slot 0, slots 1 to 3 passed to the superclass as an image
        // and two texts, and slots 4 to 6 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MsgLoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.ivIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new PositionClickListener(this, 3);
        mCallback16 = new PositionClickListener(this, 1);
        mCallback17 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings checks before attaching listeners, so this is
                // what gets them attached on the first pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setPresenter((hw.code.learningcloud.page.sso.MsgLoginFragment.SmsActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(hw.code.learningcloud.page.sso.MsgLoginFragment.SmsActions Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only bit 0x1 is set, so a new presenter does not re-attach listeners; they read
            // mPresenter at click time anyway.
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
        // For example, flags 0x1 from setPresenter alone skip this block, while 0x2 or 0x3 attach
        // all three listeners again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvFirst.setOnClickListener(mCallback15);
            this.tvSecond.setOnClickListener(mCallback17);
            this.ivIcon.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        hw.code.learningcloud.page.sso.MsgLoginFragment.SmsActions presenter = mPresenter;

        // Each case rechecks presenter for null, so a click before setPresenter, or after it is
        // set to null, does nothing; a position other than 1, 2 or 3 matches no case and is
        // ignored.
        switch(position) {
            case(3): {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onFirstClick();
                }
                break;
            }
            case(1): {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onIconClick();
                }
                break;
            }
            case(2): {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onSecondClick();
                }
                break;
            }
        }
    }
}
