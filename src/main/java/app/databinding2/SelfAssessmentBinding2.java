/*
 * Binds an assessment list screen, with a filter panel of text options and a refresh list, to
 * SelfAssessmentBinding, and puts one click callback on layoutThree that calls the handler's
 * navigateToLogin. setHandler stores the handler under bit 1, while invalidateAll sets bit 2, and
 * executeBindings attaches the callback only for bit 2. The handler is read when a click happens,
 * so replacing it takes effect without rebinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.page.SelfAssessmentFragment;
import hw.code.learningcloud.test.R;

public class SelfAssessmentBinding2 extends SelfAssessmentBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 1 is absent here, so that view is located by its binding tag rather than by id;
        // slot 0 is the root.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ll_shai_xuan, 2);
        VIEWS_WITH_IDS.put(R.id.srl_ceping, 3);
        VIEWS_WITH_IDS.put(R.id.rv_ceping, 4);
        VIEWS_WITH_IDS.put(R.id.ll_guolv, 5);
        VIEWS_WITH_IDS.put(R.id.tv_bzb, 6);
        VIEWS_WITH_IDS.put(R.id.tv_qyb, 7);
        VIEWS_WITH_IDS.put(R.id.tv_5g, 8);
        VIEWS_WITH_IDS.put(R.id.tv_ai_dsj, 9);
        VIEWS_WITH_IDS.put(R.id.tv_yjs, 10);
        VIEWS_WITH_IDS.put(R.id.tv_rjkf, 11);
        VIEWS_WITH_IDS.put(R.id.tv_ghsj, 12);
        VIEWS_WITH_IDS.put(R.id.tv_yunwei, 13);
        VIEWS_WITH_IDS.put(R.id.tv_cancel, 14);
        VIEWS_WITH_IDS.put(R.id.tv_ok, 15);
    }

    @NonNull
    public final FrameLayout root;

    public long dirtyFlags = -1L;
    public final android.view.View.OnClickListener mCallback5;

    public SelfAssessmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS));
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 sets the handler; other ids return false.
        if (6 == variableId) {
            setHandler((SelfAssessmentFragment.LoginNavigator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public SelfAssessmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                   @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[4], (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[13]);
        this.layoutThree.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 1);
        // Called after mCallback5 is created, so that bit 2 leads the first executeBindings to
        // attach it.
        invalidateAll();
    }

    @Override
    public void setHandler(@Nullable SelfAssessmentFragment.LoginNavigator handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 1 marks a handler change; executeBindings does not test it, since the handler is
            // used only at click time.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation, bit 2, sets the click listener; for example, flags 1 after
        // setHandler gives 1 & 2 = 0 and leaves the listener as it is.
        if ((dirtyFlags & 2) != 0) {
            this.layoutThree.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onItemClick(int numberPosition, android.view.View callbackView) {
        SelfAssessmentFragment.LoginNavigator handler = this.handler;

        // A click before setHandler, or after it is given null, does nothing.
        boolean handlerIsNotNull = handler != null;
        if (handlerIsNotNull) {
            handler.navigateToLogin();
        }
    }
}
