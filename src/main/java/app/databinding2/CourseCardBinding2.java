/*
 * Binds a card layout with a background image and two text views to the fields of IconTextBinding,
 * keeping the card view itself as root. mapBindings fills a four-slot array from VIEWS_WITH_IDS,
 * and the array constructor passes slots 1 to 3 upward and marks the binding dirty.
 * executeBindings then only resets the flags, as no view values are set here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

public class CourseCardBinding2 extends IconTextBinding 
{
    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_course_bg, 1);
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_desc, 3);
    }
    @NonNull
    public final MaterialCardView root;

    public long dirtyFlags = -1L;

    public CourseCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 4,INCLUDES, VIEWS_WITH_IDS));
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; any other id returns false, so the caller knows
        // this binding has no such variable.
        if (4 == variableId)
        {
            setBean((ClassAndTrainBean) variable);
        }
        else
        {
            variableSet = false;
        }
            return variableSet;
    }
    public void setBean(@Nullable ClassAndTrainBean Bean)
    {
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
            // Sets a single bit rather than the -1 start value; any nonzero value makes
            // hasPendingBindings report true until executeBindings runs.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    public CourseCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                               @NonNull Object[] bindings)
    {
        // Slot 3 goes before slot 2 here; the position in this call, not the slot number, decides
        // which superclass field gets each view.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.root = (com.google.android.material.card.MaterialCardView) bindings[0];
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
