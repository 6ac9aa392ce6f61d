/*
 * Wires two ToggleButtons in a course list layout to a CourseListFragment.FilterRefresher. The
 * constructor maps seven views and passes six to the parent. It then creates two
 * PositionClickListeners, numbered 1 and 2, with this binding as their callback. executeBindings
 * attaches them to the toggles only when dirty bit 0x2 from invalidateAll is set. A click comes
 * back to onItemClick with that number, and onItemClick reads the listener current at click time.
 * So setListener needs no re-attach and only marks bit 0x1.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.page.CourseListFragment;
import hw.code.learningcloud.test.R;

public class CourseListBinding5 extends CourseListBinding4 implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.category_rv, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.emptyLayout, 5);
        sViewsWithIds.put(R.id.course_list_rv, 6);
    }

    @Nullable
    public final LinearLayout mRoot;
    /**
     * Stays -1 until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public CourseListBinding5(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the two toggles, and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,sIncludes, sViewsWithIds));
    }

    public CourseListBinding5(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                /*mapBindings返回的View数组*/
                , (android.widget.ToggleButton) objects[1]
                , (android.widget.ToggleButton) objects[2]
                , (androidx.recyclerview.widget.RecyclerView) objects[3]
                , (androidx.recyclerview.widget.RecyclerView) objects[6]
                , (hw.code.learningcloud.view.EmptyLayout) objects[5]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) objects[4]
        );
        this.toggleOne.setTag(null);
        this.toggleTwo.setTag(null);
        this.mRoot = (LinearLayout)objects[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // 初始化绑定view相对应的listen
        mCallback2 = new PositionClickListener(this, 2);
        // The number given to each listener is the sourceId that onItemClick switches on. As
        // attached in executeBindings, 1 belongs to toggleOne and 2 to toggleTwo.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    // 外界调用这个函数,将数据传入
    @Override
    public void setListener(@Nullable CourseListFragment.FilterRefresher listener) {
        this.listener = listener;
        synchronized (this) {
            // OR keeps a pending 0x2, so a listener set before the first rebind still leaves the
            // click listeners to be attached.
            mDirtyFlags |= 0x1L;
        }
        // Property id 6 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(6);
        super.requestRebind(); // 请求重新绑定
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 为 listener 变量的 id
        if (6 == variableId) {
            setListener((CourseListFragment.FilterRefresher) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    // 如果目前有数据需要执行更新则返回true: 在invalidateAll()中修改
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // 执行更新操作,里面必须判断是否标志位有变化了
    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x2 attaches the click listeners. A setListener on its own (flags 0x1) skips
        // this step, because the callbacks already read this.listener when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.toggleOne.setOnClickListener(mCallback1);
            this.toggleTwo.setOnClickListener(mCallback2);
        }
    }

    /**
     * 接口回调
     */
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CourseListFragment.FilterRefresher listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener, or a sourceId other than 1 or 2, makes the click do nothing.
        switch(sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.updateTitle();
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.updateSubtitle();
                }
                break;
            }
        }
    }

    /**
     * 记录回调类型
     */
    // callbacks
    public final View.OnClickListener mCallback2;
    /**
     * Final and assigned in the constructor, so repeated rebinds attach the same two objects to
     * the toggles.
     */
    public final View.OnClickListener mCallback1;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets every bit to 0x2, which is the bit that makes executeBindings reattach both
            // click listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
