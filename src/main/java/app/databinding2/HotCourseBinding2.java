/*
 * Binds a course tile with a cover image and five text views to ImageGridBinding, keeping the
 * FrameLayout root. mapBindings fills seven slots, and the array constructor passes slots 1 to 6
 * up in the superclass's order. The constructor then marks everything dirty and requests a rebind.
 * After that, executeBindings only clears the flags, since no variables are bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.test.R;

public class HotCourseBinding2 extends ImageGridBinding 
{
    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.home_hot_name_tv, 1);
        VIEWS_WITH_IDS.put(R.id.home_hot_desc_tv, 2);
        VIEWS_WITH_IDS.put(R.id.tv_pay_price, 3);
        VIEWS_WITH_IDS.put(R.id.home_hot_cover_iv, 4);
        VIEWS_WITH_IDS.put(R.id.tv_course_type, 5);
        VIEWS_WITH_IDS.put(R.id.tv_pay_item, 6);
    }
    @NonNull
    public final FrameLayout root;

    public long dirtyFlags = -1L;

    public HotCourseBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Seven slots: 0 for the root and 1 to 6 from VIEWS_WITH_IDS.
        this(bindingComponent, root,mapBindings(bindingComponent, root, 7,INCLUDES, VIEWS_WITH_IDS));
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
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    public HotCourseBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                              @NonNull Object[] bindings)
    {
        // The cover image, slot 4, comes first in the call; the order here must match the
        // superclass constructor, not the slot numbers.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3]);
        this.root = (android.widget.FrameLayout) bindings[0];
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
