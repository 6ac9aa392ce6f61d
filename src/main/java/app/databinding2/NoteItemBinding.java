/*
 * Binds a note item layout that includes the default title bar, passing the included title binding
 * and the head, name, collect, content, time, update and delete views to TitleDetailBinding.
 * setTitleData stores the value under bit 2, while invalidateAll sets bit 4 and also invalidates
 * the title bar. When either bit is set, executeBindings forwards the title data to the included
 * binding, then runs that binding's pending bindings directly. hasPendingBindings and
 * setLifecycleOwner likewise cover the included title bar.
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

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class NoteItemBinding extends TitleDetailBinding 
{
    @Nullable
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(16);

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The root in slot 0 includes layout_default_titlebar as slot 1, so the ids below start at
        // 2 and the array needs 16 slots.
        INCLUDES.setIncludes(0, new String[]{"layout_default_titlebar"},new int[]{1},new int[]{R.layout.layout_default_titlebar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_head, 2);
        VIEWS_WITH_IDS.put(R.id.tv_name, 3);
        VIEWS_WITH_IDS.put(R.id.ll_collect, 4);
        VIEWS_WITH_IDS.put(R.id.iv_collect, 5);
        VIEWS_WITH_IDS.put(R.id.tv_collect, 6);
        VIEWS_WITH_IDS.put(R.id.tv_note_content, 7);
        VIEWS_WITH_IDS.put(R.id.tv_send_time, 8);
        VIEWS_WITH_IDS.put(R.id.ll_update_delete, 9);
        VIEWS_WITH_IDS.put(R.id.ll_update, 10);
        VIEWS_WITH_IDS.put(R.id.iv_update, 11);
        VIEWS_WITH_IDS.put(R.id.tv_update, 12);
        VIEWS_WITH_IDS.put(R.id.ll_delete, 13);
        VIEWS_WITH_IDS.put(R.id.iv_delete, 14);
        VIEWS_WITH_IDS.put(R.id.tv_delete, 15);
    }
    @NonNull
    public final LinearLayout root;

    public long dirtyFlags = -1L;

    public NoteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 16,INCLUDES, VIEWS_WITH_IDS));
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Only id 15 is handled; anything else returns false.
        if (15 == variableId)
        {
            setTitleData((TitleData) variable);
        }
        else
        {
            variableSet = false;
        }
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
        // Reports pending work from the included title bar even when this binding's own flags are
        // clear.
        if (includedTitle.hasPendingBindings())
        {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 4;
        }
        // Invalidates the title bar as well, so a full refresh reaches both bindings.
        includedTitle.invalidateAll();
        requestRebind();
    }
    public NoteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                            @NonNull Object[] bindings)
    {
        // Slot 1 holds the included title bar's binding, not a view; the content view at slot 7 is
        // a RichTextView.
        super(bindingComponent, root, 1, (TitleBarBindingBase2) bindings[1], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[11], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[9], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[3], (hw.code.learningcloud.view.richtextview.RichTextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[12]);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setTitleData(@Nullable TitleData titleData)
    {
        this.titleData = titleData;
        synchronized(this)
        {
            // Bit 2 marks a title data change; the OR keeps any bits already set.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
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
        TitleData titleData = this.titleData;
        // Mask 6 catches bit 2 from setTitleData and bit 4 from invalidateAll; for example, after
        // the constructor, flags 4 & 6 = 4, so the title bar gets the initial, possibly null,
        // data.
        if ((dirtyFlags & 6) != 0)
        {
            includedTitle.setTitleData(titleData);
        }
       // Applies the title bar's changes in this same pass instead of leaving them to its own
       // rebind request.
       ViewDataBinding.executeBindingsOn(includedTitle);
    }
}
