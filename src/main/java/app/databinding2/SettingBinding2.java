/*
 * Binds a settings screen to a TitleData and a SettingActions handler. The screen has an included
 * title bar, several clickable rows, a logout button, a language radio group and a cache text
 * view. Five PositionClickListener instances with positions 1 to 5 are attached to four rows and
 * the logout button, and onItemClick maps each position to a handler method. setTitleData sets bit
 * 0x1, setListener sets 0x2, and invalidateAll sets 0x4 and invalidates the title bar.
 * executeBindings attaches the click listeners on 0x4, pushes TitleData into the title bar on 0x1
 * or 0x4, then runs the title bar's own bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.test.R;

public class SettingBinding2 extends SettingBinding implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The title-bar include sits under root index 0 and lands in slot 6, and id-keyed views
        // fill slots 7 to 13. Slots 1 to 5 hold the tagged rows and the button, and slot 0 is the
        // root layout, so the size is 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{6}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ui_email_arrow, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.change_lang_rg, 9);
        sViewsWithIds.put(R.id.auto_rb, 10);
        sViewsWithIds.put(R.id.en_rb, 11);
        sViewsWithIds.put(R.id.zh_rb, 12);
        sViewsWithIds.put(R.id.cache_tv, 13);
    }

    /**
     * Holds the included title-bar binding from slot 6. hasPendingBindings, executeBindings,
     * invalidateAll and setLifecycleOwner all forward to it.
     */
    public final TitleBarBindingBase2 titleBar;
    public final LinearLayout autoLayout;
    public final LinearLayout emailLayout;
    public final LinearLayout languageLayout;
    public final LinearLayout cacheLayout;
    public final LinearLayout logoutLayout;

    public long mDirtyFlags = -1L;

    public SettingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public SettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // super receives only the id-keyed views plus the logout button from slot 5, in the
        // superclass parameter order rather than slot order.
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RadioGroup) bindings[9]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RadioButton) bindings[12]
        );
        this.logoutButton.setTag(null);
        this.titleBar = (TitleBarBindingBase2) bindings[6];
        // Links the included title-bar binding to this binding as its container.
        setContainedBinding(titleBar);
        this.autoLayout = (android.widget.LinearLayout) bindings[0];
        this.autoLayout.setTag(null);
        this.emailLayout = (android.widget.LinearLayout) bindings[1];
        this.emailLayout.setTag(null);
        this.languageLayout = (android.widget.LinearLayout) bindings[2];
        this.languageLayout.setTag(null);
        this.cacheLayout = (android.widget.LinearLayout) bindings[3];
        this.cacheLayout.setTag(null);
        this.logoutLayout = (android.widget.LinearLayout) bindings[4];
        this.logoutLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback4 = new PositionClickListener(this,4);
        onClickCallback5 = new PositionClickListener(this,5);
        onClickCallback2 = new PositionClickListener(this,2);
        onClickCallback3 = new PositionClickListener(this,3);
        onClickCallback1 = new PositionClickListener(this,1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 expects a TitleData and id 6 a SettingActions. Unknown ids return false, and a
        // value of the wrong type fails at the cast.
        if (15 == variableId) {
            setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
        } else if (6 == variableId) {
            setListener((hw.code.learningcloud.page.activity.SettingActivity.SettingActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(hw.code.learningcloud.pojo.TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setListener(hw.code.learningcloud.page.activity.SettingActivity.SettingActions listener) {
        // Stored in the handler field, which onItemClick reads on every click. Bit 0x2 is not
        // tested in executeBindings.
        this.handler = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData titleData = this.titleData;

        // Wiring: emailLayout gets position 1, languageLayout 2, cacheLayout 3, logoutLayout 4 and
        // logoutButton 5. onItemClick decides which handler method each position reaches.
        if ((dirtyFlags & 0x4L) != 0) {

            this.logoutButton.setOnClickListener(onClickCallback5);
            this.emailLayout.setOnClickListener(onClickCallback1);
            this.languageLayout.setOnClickListener(onClickCallback2);
            this.cacheLayout.setOnClickListener(onClickCallback3);
            this.logoutLayout.setOnClickListener(onClickCallback4);
        }
        // The mask 0x5 covers setTitleData and full invalidation. After setListener alone (0x2),
        // the title bar is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleBar.setTitleData(titleData);
        }
        // Runs the title bar's bindings right after handing it the data, so both update in the
        // same pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // A full invalidation of this screen also marks the title bar dirty, so it re-renders too.
        titleBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    // Listener Stub Implementations
    public final View.OnClickListener onClickCallback4;
    public final View.OnClickListener onClickCallback5;
    public final View.OnClickListener onClickCallback2;
    public final View.OnClickListener onClickCallback3;
    public final View.OnClickListener onClickCallback1;

    @Override
    public final void onItemClick(int position, View view){
        // listener variable
        hw.code.learningcloud.page.activity.SettingActivity.SettingActions listener = this.handler;
        // listener != null
        boolean listener1 = false;
        // listener != null
        boolean listener2 = false;

        // A null handler makes every case a no-op, and positions outside 1 to 5 are ignored.
        switch(position){
            case 4:
                listener2 = (listener) != (null);
                if (listener2) {

                        listener.clearCache();
                }
                break;
            case 5:
                listener1 = listener!= null;
                if (listener1) {


                    listener.logout();
                }
                break;
            case 2:
                listener1 = listener!= null;
                if (listener1) {


                    listener.checkUpdate();
                }
                break;
            case 3:
                listener1 = listener!= null;
                if (listener1) {


                    listener.openAbout();
                }
                break;
            case 1:
                listener1 = listener!= null;
                if (listener1) {


                    listener.openUserInfo();
                }
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleData
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
