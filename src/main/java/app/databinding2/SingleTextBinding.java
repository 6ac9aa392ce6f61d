/*
 * Binds one text value to the TextView inside a ConstraintLayout row. setText stores the string
 * under bit 1 and requests a rebind, and executeBindings writes it to the view through the data
 * binding text adapter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class SingleTextBinding extends TextItemBinding 
{
    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // No ids are mapped, so mapBindings finds both views, the root at slot 0 and the text at
        // slot 1, by their binding tags.
        VIEWS_WITH_IDS = null;
    }
    @NonNull
    public final ConstraintLayout root;

    public long dirtyFlags = -1L;

    public SingleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 2,INCLUDES, VIEWS_WITH_IDS));
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Id 7 is routed to setText; other ids return false.
        if (7 == variableId)
        {
            setText((String) variable);
        }
        else
        {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setText(@Nullable String Text)
    {
        this.text = Text;
        synchronized(this)
        {
            // Bit 1 marks a text change; the OR keeps a pending full refresh in bit 2.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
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
            // Bit 2 means full refresh, kept apart from bit 1 so executeBindings can test both
            // with one mask.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    public SingleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                              @NonNull Object[] bindings)
    {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The text view's tag is cleared as well, because it was located by tag too.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        // Mask 3 covers bit 1 (setText) and bit 2 (invalidateAll); for example, the first pass
        // after construction has flags 2, and 2 & 3 = 2, so even a null text is written.
        if ((dirtyFlags & 0x3L) != 0)
        {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
