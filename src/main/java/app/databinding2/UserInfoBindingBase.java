/*
 * Base binding for the user profile screen: it keeps five of the views passed by the subclass
 * constructor and declares bindable title data, a profile item handler and user data, each with an
 * abstract setter the subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.activity.UserInfoActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.UserData;

public abstract class UserInfoBindingBase extends ViewDataBinding{

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final TextView emailView;

    @NonNull
    public final TextView companyView;

    @Bindable
    public TitleData titleData;

    @Bindable
    public UserInfoActivity.ProfileItemHandler presenter;

    @Bindable
    public UserData userData;

    /**
     * Eighteen view arguments follow component, root and field count, in a fixed order the
     * subclass call must match.
     */
    public UserInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarView, ImageView avatarRight, TextView nameTitle, TextView nameView
            , TextView nameRight, ImageView phoneLeft, TextView phoneTitle, TextView phoneRight
            , ImageView emailLeft, TextView emailTitle, TextView emailRight, ImageView companyLeft
            , TextView companyView, TextView companyTitle, ImageView companyRight
            , TextView extraTitle, TextView extraRight, View divideLine) {
        super(_bindingComponent, _root, _localFieldCount);

        // phoneView and emailView hold the views passed as phoneTitle and emailTitle, so callers
        // reading those fields get the title views.
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.phoneView = phoneTitle;
        this.emailView = emailTitle;
        this.companyView = companyView;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);

    public abstract void setPresenter(@Nullable UserInfoActivity.ProfileItemHandler presenter);

    public abstract void setUserData(@Nullable UserData userData);
}
