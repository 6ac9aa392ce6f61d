/*
 * Binds the member-centre screen: a root FrameLayout, views held in the base class, and an
 * included title bar with its own binding. Three setters store title data, a click handler and
 * member data; each ORs in its own dirty bit and requests a rebind. invalidateAll instead sets a
 * full-rebind bit and also invalidates the title bar. executeBindings tests masks that pair a
 * setter's bit with the full bit, writes the formatted expiry date, passes title data down,
 * attaches the click listener and runs the title bar's pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.page.activity.MemberCenterActivity;
import hw.code.learningcloud.pojo.MemberData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

/**
* 会员中心页面
* DataBinding模型
*
*/
public class MemberCenterBinding3 extends MemberCenterBindingBase implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sparseIds;
    public final FrameLayout rootLayout;

    public final TitleBarBindingBase2 titleBar;
    public final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 1 title data, 2 handler, 4 member data, 8 full rebind.
     */
    public long dirtyFlags = -1;


    public MemberCenterBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIds));
    }

    public MemberCenterBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is not passed to the base, because it holds the included title bar binding, kept
        // below as titleBar.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        this.firstText.setTag(null);
        this.titleBar = (TitleBarBindingBase2) bindings[3];
        setContainedBinding(this.titleBar);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Only position 1 is created. onItemClick ignores the position and calls openMembers.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    static {
        // Seven slots, matching mapBindings; the root at index 0 includes layout_default_titlebar,
        // whose binding lands in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0
                , new String[]{"layout_default_titlebar"}
                , new int[]{3}
                , new int[]{R.layout.layout_default_titlebar});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.uc_vip_tv, 4);
        sparseIds.put(R.id.active_layout, 5);
        sparseIds.put(R.id.tv_form, 6);
    }

    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setMemberCenterHandler(MemberCenterActivity.OpenMembersHandler handler) {
        this.memberCenterHandler = handler;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((TitleData) value);
        } else if (6 == variableId) {
            setMemberCenterHandler((MemberCenterActivity.OpenMembersHandler) value);
        } else if (13 == variableId) {
            setMemberData((MemberData) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setMemberData(MemberData memberData) {
        this.memberData = memberData;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts, so a title-only change is reported even when
        // this binding's own flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        MemberData memberData = this.memberData;
        // Mask 9 is bits 1 and 8, and mask 12 is bits 4 and 8. Example: after setMemberData alone
        // the flags are 4. 4 & 12 is 4, so the date is rewritten; 4 & 9 is 0, so the title bar is
        // left alone.
        boolean titleDataDirty = (dirtyFlags & 9) != 0;
        String vipExpireDate = null;
        boolean memberDataDirty = (dirtyFlags & 12) != 0;

        if (memberDataDirty) {
            // When memberData is null, vipExpireDate stays null and is still passed to the format
            // string below.
            if (memberData != null) {
                vipExpireDate = memberData.getVipExpireDate();       //到期时间
            }
        }
        if (memberDataDirty) {
            //设置到期时间的国际化
            TextViewBindingAdapter.setText(this.firstText, firstText.getResources().getString(R.string.ExpirationDate, vipExpireDate));
        }
        if (titleDataDirty) {
            //标题栏绑定数据
            titleBar.setTitleData(titleData);
        }
        // The listener is attached only on a full rebind. The handler bit 2 is tested nowhere,
        // because clicks read memberCenterHandler when they happen.
        if ((dirtyFlags & 8) != 0) {
            this.secondText.setOnClickListener(clickListener);      //点击事件绑定
        }
        // Runs the title bar's pending bindings now, including title data just set, within this
        // same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onItemClick(int position, View view) {
        MemberCenterActivity.OpenMembersHandler handler = memberCenterHandler;
        boolean handlerNull = handler != null;
        if (handlerNull) {
            handler.openMembers();
        }
    }
}
