/*
 * Abstract binding base exposing an icon ImageView and a name TextView as final fields, plus an
 * mUserCenterData value that subclasses set through setUserCenterData.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.UserCenterData;

public abstract class UserCenterBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvName;
    public UserCenterData mUserCenterData;

    public abstract void setUserCenterData(UserCenterData userCenterData);

    public UserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvName, View tongji_content_include) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }
}
