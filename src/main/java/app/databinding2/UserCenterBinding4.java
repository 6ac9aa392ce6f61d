/*
 * Concrete binding for a user center header that turns view clicks into calls on a
 * UserCenterFragment.HeaderClickHandler. The constructor maps an 11-slot array and keeps the root,
 * order and profile layouts. It also creates four PositionClickListener instances with ids 1 to 4
 * and this object as callback, then requests a full rebind. That pass attaches the listeners to
 * the order layout, profile layout, nameText and courseText. onItemClick switches on the id and
 * calls the current handler, so replacing the handler needs no rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.page.UserCenterFragment;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.test.R;

public class UserCenterBinding4 extends UserCenterBinding3 implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 10 come from these ids; slots 1 to 4 have no entry and are found through binding
     * tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.user_header_iv, 6);
        sViewsWithIds.put(R.id.user_score, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.uc_vip_tv, 9);
        sViewsWithIds.put(R.id.uc_expirationDate_tv, 10);
    }

    public final LinearLayout rootLayout;
    public final LinearLayout orderLayout;
    public final RelativeLayout profileLayout;
    public final View.OnClickListener profileClick;
    public final View.OnClickListener vipClick;
    public final View.OnClickListener orderClick;
    public final View.OnClickListener settingsClick;

    // bit 0: handler changed, bit 2: full rebind
    public long dirtyFlags = -1;

    public UserCenterBinding4(DataBindingComponent bindingComponent, View root) {
        // There are 11 slots: the root at 0, four tagged views at 1 to 4 and six ids at 5 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public UserCenterBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in UserCenterBinding3's parameter order, not slot order, so the card from slot
        // 8 comes first; a wrong view type in any slot throws ClassCastException.
        super(bindingComponent, root, 0, (CardView) bindings[8], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderLayout = (LinearLayout) bindings[2];
        this.orderLayout.setTag(null);
        this.profileLayout = (RelativeLayout) bindings[3];
        this.profileLayout.setTag(null);
        this.nameText.setTag(null);
        this.courseText.setTag(null);
        setRootTag(root);
        // listeners
        profileClick = new PositionClickListener(this, 3);
        // The second argument is the id onItemClick switches on: 3 for profile, 4 for vip, 2 for
        // order and 1 for settings. The listeners are created once here, so every rebind reuses
        // the same instances.
        vipClick = new PositionClickListener(this, 4);
        orderClick = new PositionClickListener(this, 2);
        settingsClick = new PositionClickListener(this, 1);


        // This must run after the listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 sets the handler and id 16 the user data; the value is cast first, so a wrong type
        // throws ClassCastException, and any other id returns false.
        if (6 == variableId) {
            setHandler((UserCenterFragment.HeaderClickHandler) variable);
        } else if (16 == variableId) {
            setUserData((UserData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2, the only bit executeBindings acts on.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. setHandler sets bit 0, and 1 & 4 = 0, so it
        // does not reattach them; the listeners reach the handler at click time instead.
        if ((dirtyFlags & 0x4L) != 0) {


            this.orderLayout.setOnClickListener(orderClick);
            this.profileLayout.setOnClickListener(profileClick);
            this.nameText.setOnClickListener(vipClick);
            this.courseText.setOnClickListener(settingsClick);
        }
    }

    @Override
    public void setHandler(@Nullable UserCenterFragment.HeaderClickHandler handler) {
        // The handler is stored before the flag is set, and onItemClick reads this field on each
        // click, so the new handler applies from the next click.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setUserData(UserData UserData) {
    }

    @Override
    public final void onItemClick(int sourceId, View callerView) {
        // Each case copies the handler into a local once and skips the call when it is null, so a
        // click before setHandler does nothing. Ids 3 and 4 both reach onMemberCenterClick, and an
        // id that matches no case is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                UserCenterFragment.HeaderClickHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onUserInfoClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                UserCenterFragment.HeaderClickHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onMyCardClick();

                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                UserCenterFragment.HeaderClickHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onMemberCenterClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                UserCenterFragment.HeaderClickHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onMemberCenterClick();
                }

                break;
            }
        }
    }
}
