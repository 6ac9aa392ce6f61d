/*
 * Concrete feedback form binding that nests an included title bar binding and wires the submit
 * button to the form listener. The constructor maps twelve slots, attaches the title bar as a
 * contained binding, and creates a PositionClickListener with this binding as its
 * ItemClickCallback. Each setter stores TitleData or the FormSubmitter, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then swaps the flags to zero under the lock, applies only
 * the parts whose bits are set, and finally runs the title bar's own pending bindings.
 */
package app.databinding2;

import android.view.View;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.page.activity.FeedBackActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class FeedBackFragmentBinding extends FeedBackBinding2 implements PositionClickListener.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes layout_default_titlebar. Its child binding is stored in slot
        // 2, which the constructor casts to TitleBarBindingBase2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_titlebar"},
            new int[] {2},
            new int[] {R.layout.layout_default_titlebar});
        // Slots 3 to 11 come from IDs. Slot 1, the submit button, has no entry here; mapBindings
        // finds it through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comp_edit, 3);
        sViewsWithIds.put(R.id.email_edit, 4);
        sViewsWithIds.put(R.id.phone_edit, 5);
        sViewsWithIds.put(R.id.emp_num_edit, 6);
        sViewsWithIds.put(R.id.area_edit, 7);
        sViewsWithIds.put(R.id.train_object, 8);
        sViewsWithIds.put(R.id.train_people_count, 9);
        sViewsWithIds.put(R.id.name_edit, 10);
        sViewsWithIds.put(R.id.fd_cb, 11);
    }
    public final android.widget.LinearLayout rootLayout;
    public final TitleBarBindingBase2 titleBarBinding;
    public final android.view.View.OnClickListener mCallback2;

    public long mDirtyFlags = -1L;
    public FeedBackFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FeedBackFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            );
        this.titleBarBinding = (TitleBarBindingBase2) bindings[2];
        // setContainedBinding makes this binding the title bar's container, so a rebind the title
        // bar requests is routed through this one.
        setContainedBinding(this.titleBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag that mapBindings used to find the button.
        this.submitButton.setTag(null);
        setRootTag(root);
        // The listener is created once here and attached to the button in executeBindings. The 1
        // is the value handed to PositionClickListener alongside this callback.
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; 0x1 marks TitleData and 0x2 the listener. This
                // value therefore re-applies the title and re-attaches the click listener on the
                // next pass.
                mDirtyFlags = 0x4L;
        }
        // The included title bar is invalidated too, so both refresh together.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title bar also counts, even when this binding's own
        // flags are clear.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // IDs 15 and 6 match the values the two setters pass to notifyPropertyChanged. Other IDs
        // return false, and a value of the wrong type throws ClassCastException.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else if (6 == variableId) {
            setFeedBackListener((FeedBackActivity.FormSubmitter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleData(TitleData TitleData) {
        this.mTitleData = TitleData;
        synchronized(this) {
            // ORing in 0x1 keeps any bits already pending from earlier calls that have not been
            // applied yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setFeedBackListener(FeedBackActivity.FormSubmitter FeedBackListener) {
        this.mFeedBackListener = FeedBackListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar observes the same lifecycle.
        this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A setter that runs afterwards sets
            // new bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = mTitleData;
        // 0x5 means TitleData (0x1) or a full invalidate (0x4). Example: the constructor leaves
        // 0x4 and setTitleData makes it 0x5, so the first pass sets the title and the listener. A
        // later setFeedBackListener alone gives 0x2, which matches neither mask, so no view
        // changes.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleBarBinding.setTitleData(titleData);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attaching on a full invalidate is enough because onItemClick reads mFeedBackListener
            // at click time. A new FormSubmitter therefore takes effect without another attach.
            this.submitButton.setOnClickListener(mCallback2);
        }
        // Runs the title bar's pending bindings after this binding's own, including the TitleData
        // just handed to it.
        executeBindingsOn(titleBarBinding);
    }

    // Click on the submit button, forwarded from mCallback2
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // The field is copied into a local before the null check, so a single read decides the
        // outcome. With no listener set, the click does nothing.
        FeedBackActivity.FormSubmitter feedBackListener = mFeedBackListener;
        boolean feedBackListenerJavaLangObjectNull = false;
        feedBackListenerJavaLangObjectNull = (feedBackListener) != (null);
        if (feedBackListenerJavaLangObjectNull) {
            feedBackListener.submitForm();
        }
    }
}
