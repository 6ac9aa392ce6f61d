/*
 * Binds the member-activation layout: views come from mapBindings(), title data is pushed into the
 * included title bar binding, and the submit button calls the presenter's submitVipCode() through
 * a PositionClickListener. Setters record changes as bits in mDirtyFlags under the object's lock
 * and request a rebind; executeBindings() snapshots and clears those bits, applies only what they
 * cover, then runs the title bar's own bindings. The constructor ends with invalidateAll(), so the
 * first pass applies everything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.page.activity.MembersActivity;
import hw.code.learningcloud.pojo.MemberData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class ActiveMemberBinding extends ActiveMemberBindingBase implements PositionClickListener.ItemClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the title bar layout, whose binding lands at slot 2 of the
        // six-slot bindings array; the id-tagged views below fill slots 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
        
            new String[] {"layout_default_titlebar"},
            
            new int[] {2},
            
            new int[] {R.layout.layout_default_titlebar});
        
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_active_member_code, 3);
        sViewsWithIds.put(R.id.active_layout, 4);
        sViewsWithIds.put(R.id.tv_form, 5);
    }

    /**
     * Bits: 0x1 is titleData, 0x2 is presenter, and 0x8 is a full rebind set by invalidateAll().
     */
    public long mDirtyFlags = -1L;
    
    @NonNull
    public final TitleBarBindingBase2 titleBar;

    @NonNull
    public final FrameLayout activeLayout;

    @NonNull
    public final TextView submitButton;

    public final View.OnClickListener clickListener;

    /**
     * Reached through the ItemClickCallback interface; position and view are not consulted, and
     * the presenter is read only at click time, so a presenter set after binding is still used and
     * a null one makes the click do nothing.
     */
    @Override
    public final void onItemClick(int position, View view){
        // localize variables for thread safety
        MembersActivity.VipCodeSubmitHandler presenter = this.presenter;
        
        if (presenter != null) {
            presenter.submitVipCode();
        }
    }
    
    /**
     * mapBindings() walks root and fills a six-slot array laid out as this class reads it: 0 root
     * layout, 1 submit button, 2 title bar binding, 3 to 5 the id-tagged views.
     */
    public ActiveMemberBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActiveMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3 and 5 are passed in the base constructor's order: layout, code input, form
        // view.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (EditText) bindings[3]
                , (TextView) bindings[5]
        );
        this.titleBar = (TitleBarBindingBase2) bindings[2];
        setContainedBinding(this.titleBar);
        this.activeLayout = (FrameLayout) bindings[0];
        this.activeLayout.setTag(null);
        this.submitButton = (TextView) bindings[1];
        this.submitButton.setTag(null);
        setRootTag(root);
        // This listener is attached to the submit button only in executeBindings(), and only when
        // the full-rebind bit 0x8 is set.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full rebind sets only 0x8, which executeBindings() treats as "apply everything".
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the title bar counts as pending here, because executeBindings() runs
        // it through executeBindingsOn().
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are matched as raw integers: 15 title data, 6 presenter, 13 member data;
        // any other id returns false so the caller knows the variable was not taken.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else if (6 == variableId) {
            setPresenter((MembersActivity.VipCodeSubmitHandler) variable);
        }
        else if (13 == variableId) {
            setMemberData((MemberData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleData(@Nullable TitleData TitleData) {
        this.titleData = TitleData;
        // The flag is set under the same lock that executeBindings() uses to read and clear it, so the change is
        // seen by either the running pass or the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable MembersActivity.VipCodeSubmitHandler Presenter) {

        this.presenter = Presenter;
        synchronized(this) {
            // Nothing in executeBindings() tests 0x2, because the presenter is read at click time instead of
            // being pushed to a view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setMemberData(@Nullable MemberData MemberData) {
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step gives the checks below a stable
        // snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData titleData = this.titleData;
        // 0x9 covers a title data change (0x1) and a full rebind (0x8); with only setPresenter()
        // called, dirtyFlags is 0x2 and 0x2 & 0x9 is 0, so the title bar is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
        this.titleBar.setTitleData(titleData);
        }
        // The click listener never changes after construction, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {
        this.submitButton.setOnClickListener(clickListener);
        
        }
        
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
