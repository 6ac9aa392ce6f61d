/*
 * Binds a message row of four TextViews. The constructor maps five slots, passes the views to the
 * base binding in its parameter order, and requests a first rebind. Only variable id 4 is
 * accepted, and it goes to setMessage; executeBindings clears the dirty state without writing any
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.test.R;

public class MessageItemBinding3 extends BaseFourTextBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot 0 is the root LinearLayout, so these four ids take slots 1 to 4 and mapBindings is
        // asked for 5.
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_content, 2);
        viewIds.put(R.id.tv_time, 3);
        viewIds.put(R.id.tv_ljck, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public MessageItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public MessageItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in base parameter order: slots 2, 4, 3, 1, which are tv_content, tv_ljck, tv_time
        // and tv_title.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and replaces the all-ones initial value.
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
            // Other ids return false; a value that is not a MessageBean throws ClassCastException
            // here.
            if (4 == variableId) {
                setMessage((MessageBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setMessage(@Nullable MessageBean Message) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
