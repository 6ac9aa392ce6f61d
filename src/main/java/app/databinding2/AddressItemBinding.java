/*
 * Binds a three-text list item layout to a ClassAndTrainBean held under variable id 4. The
 * constructor resolves the views through mapBindings and passes three of them to
 * ThreeTextBinding3. It then attaches this binding to the root and schedules a first pass.
 * executeBindings only clears the dirty flags, so hasPendingBindings reads false until the next
 * invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

public class AddressItemBinding extends ThreeTextBinding3  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots in the bindings array. Slot 0 is the root, which is why
        // mapBindings is sized 4 for slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    // notify change flag long
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AddressItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the four views indexed by the
        // slots above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AddressItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The text views go to the parent in slot order 3, 2, 1, that is tv_address, tv_content,
        // tv_time.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        // The field initializer ran before this body and set every flag bit; this call narrows
        // them to 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full invalidation replaces any earlier bits with
                // the single 0x2 bit.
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
        // Other ids return false so the caller knows this binding has no such variable. A null
        // variable passes the cast, while an object of another type throws ClassCastException.
        if (4 == variableId) {
            setClassAndTrainBean((hw.code.learningcloud.pojo.home.ClassAndTrainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClassAndTrainBean(@Nullable hw.code.learningcloud.pojo.home.ClassAndTrainBean classAndTrainBean) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock used by invalidateAll keeps a concurrent invalidation
            // from being half-seen.
            mDirtyFlags = 0;
        }
    }
}
