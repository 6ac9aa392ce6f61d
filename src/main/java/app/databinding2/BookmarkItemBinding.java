/*
 * Binds a bookmark list item layout to a BookMarkBean held under variable id 4. The constructor
 * resolves four views plus the root through mapBindings and passes them to LinearTextBinding. It
 * then attaches this binding to the root and schedules a first pass. executeBindings only clears
 * the dirty flags, so hasPendingBindings reads false until invalidateAll runs again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

public class BookmarkItemBinding extends LinearTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are found by view ID. Slot 0 is the root, giving mapBindings a size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bookmark_title, 1);
        sViewsWithIds.put(R.id.tv_bookmark_content, 2);
        sViewsWithIds.put(R.id.tv_content_index, 3);
        sViewsWithIds.put(R.id.ll_delete, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    // notify change flag long
    public long mDirtyFlags = 0xffffffffffffffffL;

    public BookmarkItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BookmarkItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Views reach the parent in slot order 4, 2, 1, 3: the ll_delete layout, then
        // tv_bookmark_content, tv_bookmark_title and tv_content_index.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        // The field initializer had set all flag bits; this narrows them to 0x2 and requests the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any earlier bits are replaced by the single
                // full-invalidation bit.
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
        // Any other id returns false. A non-null object that is not a BookMarkBean throws
        // ClassCastException at the cast.
        if (4 == variableId) {
            setBookmark((hw.code.learningcloud.pojo.videoplay.BookMarkBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookmark(@Nullable hw.code.learningcloud.pojo.videoplay.BookMarkBean bookmark) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Runs under the lock shared with invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
