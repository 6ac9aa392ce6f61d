/*
 * Binds a row of one image and two text views to ImageTextBinding3, with a LinearLayout as root.
 * The views arrive from a four-slot array filled by mapBindings. Construction marks the binding
 * dirty and asks for a rebind, and executeBindings then just clears the flags because nothing is
 * bound to data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.test.R;

public class ImageTextBinding4 extends ImageTextBinding3 
{
    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.imageView9, 1);
        VIEWS_WITH_IDS.put(R.id.textView5, 2);
        VIEWS_WITH_IDS.put(R.id.textView3, 3);
    }
    @NonNull
    public final LinearLayout root;

    public long dirtyFlags = -1L;

    public ImageTextBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Four slots: the root at 0 plus the three ids in VIEWS_WITH_IDS.
        this(bindingComponent, root,mapBindings(bindingComponent, root, 4,INCLUDES, VIEWS_WITH_IDS));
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
            // Any nonzero flag value is enough for hasPendingBindings to return true.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    public ImageTextBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                              @NonNull Object[] bindings)
    {
        // Slot 3 is passed before slot 2 to follow the superclass parameter order.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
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
