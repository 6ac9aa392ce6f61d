/*
 * Concrete binding for a form layout with three AppCompatEditText fields, a back TextView and an
 * included title bar; it is also its own click callback. mapBindings fills six slots: root at 0,
 * back at 1, the title bar binding at 2 and the edit texts at 3 to 5, which go to the superclass.
 * Title data (id 15) and a save handler (id 6) are set through setVariable or their setters, and
 * each marks its own dirty bit. executeBindings forwards title data to the included bar and
 * attaches the click listener on a full refresh. back_b_s is built around this object as its
 * ItemClickCallback, and onItemClick calls the current handler's onConfirm.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.page.activity.InforUpdateActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class InforUpdateBinding2 extends InforUpdateBinding implements
        PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is nested in the view at slot 0 and its binding is stored at slot 2; slot 1
        // is left for the back TextView.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{2}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_edit, 3);
        sViewsWithIds.put(R.id.info_edit2, 4);
        sViewsWithIds.put(R.id.info_edit3, 5);
    }
    // views
    public final android.widget.TextView back;
    public final android.widget.LinearLayout mboundView0;
    public final TitleBarBindingBase2 mboundView02;
    public final View.OnClickListener back_b_s;

    public InforUpdateBinding2(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }
    public InforUpdateBinding2(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (androidx.appcompat.widget.AppCompatEditText) _bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) _bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) _bindings[5]
            );
        this.mboundView02 = (TitleBarBindingBase2) _bindings[2];
        // Makes this binding the container of the title bar binding, so the two are linked as
        // parent and child.
        setContainedBinding(this.mboundView02);
        this.mboundView0 = (android.widget.LinearLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.back = (android.widget.TextView) _bindings[1];
        this.back.setTag(null);
        setRootTag(_root);
        // listeners
        this.back_b_s = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh; 0x1 is title data and 0x2 the handler, as the
                // setters below set them.
                mDirtyFlags = 0x4L;
        }
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable)  {
        boolean variableSet = true;
        if (15 == localFieldId) {
            setTitleData((TitleData) variable);
        }
        else if (6 == localFieldId) {
            setHandler((InforUpdateActivity.SaveListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleData(TitleData TitleData) {
        // mTitleData is an inherited field; it is stored before the bit is set so that
        // executeBindings reads the new value.
        this.mTitleData = TitleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setHandler(InforUpdateActivity.SaveListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = mTitleData;

        // Title data is pushed on its own change (0x1) or on a full refresh (0x4). A handler
        // change alone leaves the flags at 0x2, which matches neither 0x5 nor 0x4, so nothing is
        // rebound; the new handler still takes effect because onItemClick reads mHandler at click
        // time.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView02.setTitleData(titleData);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full refresh.
            this.back.setOnClickListener(back_b_s);
        }
        executeBindingsOn(mboundView02);
    }

    // callback impls
    @Override
    public final void onItemClick(int dismissId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        InforUpdateActivity.SaveListener handler = mHandler;
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);

        // With no handler set, a click does nothing.
        if (handlerJavaLangObjectNull) {
            handler.onConfirm();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
