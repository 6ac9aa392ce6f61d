/*
 * Binds an order detail screen made of an included title bar and nineteen text, image, list and
 * layout views, all mapped into twenty slots and handed to TaskDetailBinding. The only data it
 * forwards is a TitleData value, which goes to the title bar. setTitleData and invalidateAll set
 * bits in dirtyFlags under this object's lock and request a rebind. executeBindings takes and
 * clears the bits, pushes titleData into titleBar when either bit is set, and then runs the title
 * bar's pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;
import hw.code.learningcloud.view.ExpandListView;

public class OrderDetailBinding extends TaskDetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    // pending-change bits; -1 marks everything dirty
    public long dirtyFlags = -1;

    static {
        // 20 equals the slot count passed to ViewDataBinding.mapBindings and is one past the highest slot,
        // 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The title bar layout is included under root slot 0 and its binding goes to slot 1; the
        // other views take slots 2 to 19.
        sIncludes.setIncludes(
            0, new String[]{"layout_default_titlebar"},
            new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_number, 2);
        sViewsWithIds.put(R.id.ll_show_one_good, 3);
        sViewsWithIds.put(R.id.iv_course_cover, 4);
        sViewsWithIds.put(R.id.tv_course_name, 5);
        sViewsWithIds.put(R.id.tv_course_price, 6);
        sViewsWithIds.put(R.id.ll_show_multi_goods, 7);
        sViewsWithIds.put(R.id.elv_multi_goods, 8);
        sViewsWithIds.put(R.id.ll_collape_and_expand, 9);
        sViewsWithIds.put(R.id.tv_shen_suo, 10);
        sViewsWithIds.put(R.id.iv_shen_suo, 11);
        sViewsWithIds.put(R.id.elv_pay_channels, 12);
        sViewsWithIds.put(R.id.rl_active_code, 13);
        sViewsWithIds.put(R.id.iv_active_code_pay, 14);
        sViewsWithIds.put(R.id.tv_text1, 15);
        sViewsWithIds.put(R.id.tv_text2, 16);
        sViewsWithIds.put(R.id.tv_text3, 17);
        sViewsWithIds.put(R.id.tv_total_pay, 18);
        sViewsWithIds.put(R.id.tv_pay_now, 19);
    }

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow TaskDetailBinding's parameter order, not slot order. The two
        // ExpandListViews (slots 8 and 12) share a type, as do the many TextViews, so a swapped
        // pair would compile and wire the wrong view.
        super(bindingComponent, root, 1
            , (ExpandListView) bindings[8]
            , (ExpandListView) bindings[12]
            , (TitleBarBindingBase2) bindings[1]
            , (ImageView) bindings[14]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[19]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
        );
        // The root LinearLayout is slot 0. Clearing its tag and calling setRootTag ties this
        // binding to root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is the last step, because invalidateAll() calls titleBar.invalidateAll(), so titleBar must already be set
        // by the super call.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here. It is checked outside the
        // lock, after this binding's own bits.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is handled. Its value is cast to TitleData, so any other type throws
        // ClassCastException, and other ids return false.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setTitleData(TitleData TitleData) {
        // The field is written before the bit is set under the lock, so executeBindings() never sees the bit
        // without the new value.
        this.titleData = TitleData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner ties the included title bar to the same lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setTitleData call during this
        // pass sets its bit again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData TitleData = this.titleData;
        // After invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so titleData is pushed even
        // if it is still null.
        if ((dirtyFlags & 0x6L) != 0) {
            titleBar.setTitleData(TitleData);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
