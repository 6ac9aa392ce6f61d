/*
 * Binds a feedback form screen that embeds the default title bar layout, passing the form's
 * button, inputs, layouts and text views to TitleEditBinding and keeping the included title bar as
 * a child binding. setTitleData stores the title data and flags it with bit 1. executeBindings
 * forwards that data to the title bar and then runs the child's own bindings. invalidateAll and
 * hasPendingBindings reach into the title bar too, so parent and child stay dirty or clean
 * together.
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

import hw.code.learningcloud.page.activity.FeedBackActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class FeedBackBinding extends TitleEditBinding 
{
    @Nullable
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(12);

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Declares that the root (slot 0) includes layout_default_titlebar, whose binding goes
        // into slot 1; the form views then start at slot 2.
        INCLUDES.setIncludes(0, new String[]{"layout_default_titlebar"},new int[]{1},new int[]{R.layout.layout_default_titlebar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.sv_before, 2);
        VIEWS_WITH_IDS.put(R.id.et_hangban, 3);
        VIEWS_WITH_IDS.put(R.id.rl_appoint_time, 4);
        VIEWS_WITH_IDS.put(R.id.tv_arrive_time, 5);
        VIEWS_WITH_IDS.put(R.id.et_address, 6);
        VIEWS_WITH_IDS.put(R.id.et_name, 7);
        VIEWS_WITH_IDS.put(R.id.et_phone_number, 8);
        VIEWS_WITH_IDS.put(R.id.btn_submit, 9);
        VIEWS_WITH_IDS.put(R.id.ll_after, 10);
        VIEWS_WITH_IDS.put(R.id.tv_return_back_class, 11);
    }
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TitleBarBindingBase2 titleBar;

    public long dirtyFlags = -1L;

    public FeedBackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 12,INCLUDES, VIEWS_WITH_IDS));
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Id 15 routes to setTitleData and id 6 to setFeedBack; any other id returns false.
        if (15 == variableId)
        {
            setTitleData((TitleData) variable);
        }
        else if (6 == variableId)
        {
            setFeedBack((FeedBackActivity.FormSubmitter) variable);
        }
        else
        {
            return false;
        }
        return true;
    }
    public void setFeedBack(@Nullable FeedBackActivity.FormSubmitter FeedBack)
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
        // A clean parent still reports pending work when the included title bar has unapplied
        // changes.
        if (titleBar.hasPendingBindings())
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
            // Bit 4 marks a full refresh; executeBindings's mask of 5 includes it, so the title
            // data is pushed again even if setTitleData was never called.
            dirtyFlags = 4;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
    public FeedBackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                            @NonNull Object[] bindings)
    {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[9], (android.widget.EditText) bindings[6], (android.widget.EditText) bindings[3], (android.widget.EditText) bindings[7], (android.widget.EditText) bindings[8], (android.widget.LinearLayout) bindings[10], (android.widget.RelativeLayout) bindings[4], (android.widget.ScrollView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[11]);
        this.titleBar = (TitleBarBindingBase2) bindings[1];
        setContainedBinding(this.titleBar);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setTitleData(@Nullable TitleData titleData)
    {
        this.mtitleData = titleData;
        synchronized(this)
        {
            // Bit 1 records a title data change; ORing keeps any bits already waiting.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this)
        {
            // Takes a copy and clears the flags under the lock, so a bit set by a setter after
            // this point survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData titleData = this.mtitleData;
        // Mask 5 covers bit 1 (setTitleData) and bit 4 (invalidateAll); for example, flags 1 gives
        // 1 & 5 = 1, so the title bar receives the data.
        if ((dirtyFlags & 5) != 0)
        {
            titleBar.setTitleData(titleData);
        }
       // Runs the title bar's pending bindings now, after it has received the data, rather than
       // waiting for its own scheduled pass.
       ViewDataBinding.executeBindingsOn(titleBar);
    }
}
