/*
 * Binds a form layout holding four choice rows, each a row container with an image, plus a text
 * input and two text views, to the fields of EditFormBinding. The one-argument constructor has
 * mapBindings collect the views into a twelve-slot array. The array constructor hands slots 1 to
 * 11 to the superclass and keeps slot 0 as root. No values are bound, so executeBindings only
 * clears the dirty flags that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.test.R;

public class ChooseOptionBinding extends EditFormBinding 
{
    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // array must hold 12 entries.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ll_choose_1, 1);
        VIEWS_WITH_IDS.put(R.id.iv_yuan1, 2);
        VIEWS_WITH_IDS.put(R.id.ll_choose_2, 3);
        VIEWS_WITH_IDS.put(R.id.iv_yuan2, 4);
        VIEWS_WITH_IDS.put(R.id.ll_choose_3, 5);
        VIEWS_WITH_IDS.put(R.id.iv_yuan3, 6);
        VIEWS_WITH_IDS.put(R.id.ll_choose_4, 7);
        VIEWS_WITH_IDS.put(R.id.iv_yuan4, 8);
        VIEWS_WITH_IDS.put(R.id.et_input, 9);
        VIEWS_WITH_IDS.put(R.id.tv_cancel, 10);
        VIEWS_WITH_IDS.put(R.id.tv_reject, 11);
    }
    @NonNull
    public final LinearLayout root;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;

    public ChooseOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 12,INCLUDES, VIEWS_WITH_IDS));
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    public ChooseOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                @NonNull Object[] bindings)
    {
        // The casts follow the superclass parameter order, not the slot numbers; the input at slot
        // 9 comes first.
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[9], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[8], (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized(this)
        {
            this.dirtyFlags = 0;
        }
    }
}
