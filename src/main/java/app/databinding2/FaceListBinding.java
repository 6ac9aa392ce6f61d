/*
 * Binds a list screen with an included title bar. The constructor maps five slots, passes the
 * list, empty view, title bar binding and refresh layout to the base binding, then invalidates
 * itself and the title bar. setTitleData marks bit 0x2; executeBindings pushes the title data into
 * the title bar and runs its bindings in the same pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;
import hw.code.learningcloud.view.EmptyLayout;

public class FaceListBinding extends BaseTitleListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits on the root (slot 0) and its binding lands in slot 1, which is why slot
        // 1 is cast to TitleBarBindingBase2; the other three views take slots 2 to 4.
        includes.setIncludes(0, 
            new String[] {"layout_default_titlebar"}
            , new int[] {1}
            , new int[] {R.layout.layout_default_titlebar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.refresh_layout, 2);
        viewIds.put(R.id.id_face_emptyLayout, 3);
        viewIds.put(R.id.face_list_rv, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FaceListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public FaceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (EmptyLayout) bindings[3]
            , (TitleBarBindingBase2) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh also redraws the title bar and
        // hasPendingBindings reports it.
        mTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, since this binding runs it through
        // executeBindingsOn.
        if (mTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (15 == variableId) {
                setTitleData((TitleData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTitleData(@Nullable TitleData TitleData) {
        this.mTitleData = TitleData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = mTitleData;
        // Mask 0x6 covers 0x2 from setTitleData and 0x4 from invalidateAll. After construction the
        // flags are 0x4, and 0x4 & 0x6 = 4, so the title bar receives mTitleData even while it is
        // still null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mTitleBar.setTitleData(titleData);
        }
        // Runs after setTitleData so that the title bar binds the value just passed.
        executeBindingsOn(mTitleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
