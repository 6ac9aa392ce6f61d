/*
 * Turns clicks on three CardViews and a TextView into navigation calls on a
 * SelectMaintenanceFragment.SelectMaintenanceActions listener. The constructor takes five slots
 * from mapBindings and keeps all of them as fields. It creates four PositionClickListeners
 * numbered 1 to 4 and then calls invalidateAll, whose dirty bit 0x2 makes executeBindings attach
 * them to the views. Clicks come back to onItemClick, which reads mListener at that moment. So
 * setListener only stores the listener and marks bit 0x1 without re-attaching anything.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.page.courseselect.SelectMaintenanceFragment;

public class SelectMaintenanceBinding extends MaintenanceSelectBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @Nullable
    public final LinearLayout mRoot;

    @NonNull
    public final CardView mCardOne;
    @NonNull
    public final CardView mCardTwo;
    @NonNull
    public final CardView mCardThree;
    @NonNull
    public final TextView mTextView;


    /**
     * Stays -1 until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public SelectMaintenanceBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the three cards, then the text view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SelectMaintenanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives no views; this class holds all of them itself.
        super(bindingComponent, root, 0);

        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);

        this.mCardOne = (CardView) bindings[1];
        this.mCardOne.setTag(null);

        this.mCardTwo = (CardView) bindings[2];
        this.mCardTwo.setTag(null);

        this.mCardThree = (CardView) bindings[3];
        this.mCardThree.setTag(null);

        this.mTextView = (TextView) bindings[4];
        this.mTextView.setTag(null);

        setRootTag(root);

        // In executeBindings, numbers 1 to 3 go to the cards and 4 to the text view; onItemClick
        // switches on these numbers.
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);

        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // Called last, so all four listeners exist when the first rebind attaches them.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 为 listener 变量的 id
        if (6 == variableId) {
            setListener((SelectMaintenanceFragment.SelectMaintenanceActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, and 0x1 from setListener on its own skips
        // attaching. That is enough, because the callbacks look up mListener at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mCardOne.setOnClickListener(mCallback1);
            this.mCardTwo.setOnClickListener(mCallback2);
            this.mCardThree.setOnClickListener(mCallback3);
            this.mTextView.setOnClickListener(mCallback4);
        }

    }

    /**
     * 外界调用这个函数,将数据传入
     */
    @Override
    public void setListener(@Nullable SelectMaintenanceFragment.SelectMaintenanceActions listener) {
        this.mListener = listener;
        synchronized (this) {
            // OR keeps a pending 0x2, so a listener set before the first rebind still leaves
            // attachment scheduled.
            mDirtyFlags |= 0x1L;
        }
        // Property id 6 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(6);
        super.requestRebind(); // 请求重新绑定
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg$1) {
        // Read once into a local, so the null check and the call see the same listener; with none
        // set, every click is ignored.
        SelectMaintenanceFragment.SelectMaintenanceActions listenerRef = mListener;
        boolean listenerJavaLangObjectNull = false;
        // Each card (1 to 3) leads to goToTabThree and the text view (4) to goToTabOne. Any other
        // id matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (listenerRef) != (null);
                if (listenerJavaLangObjectNull) {
                    listenerRef.goToTabThree();
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listenerRef) != (null);
                if (listenerJavaLangObjectNull) {
                    listenerRef.goToTabThree();
                }
                break;
            }
            case 3: {
                listenerJavaLangObjectNull = (listenerRef) != (null);
                if (listenerJavaLangObjectNull) {
                    listenerRef.goToTabThree();
                }
                break;
            }
            case 4: {
                listenerJavaLangObjectNull = (listenerRef) != (null);
                if (listenerJavaLangObjectNull) {
                    listenerRef.goToTabOne();
                }
                break;
            }
        }
    }

    // 多个回调，可以用来区分不同类型的回调
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

}
