/*
 * Binds user-center menu entries through UserCenterBinding, passing each item to the binding and
 * setting its icon.
 */
package app.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding2.UserCenterBinding;

import hw.code.learningcloud.pojo.UserCenterData;
import hw.code.learningcloud.test.R;

public class UserCenterAdapter extends BaseQuickAdapter<UserCenterData, BaseDataBindingHolder> {
    public UserCenterAdapter() {
        super(R.layout.item_user_center);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, UserCenterData item) {
        if (item == null) {
            return;
        }
        UserCenterBinding dataBinding2 = (UserCenterBinding) helper.getDataBinding();
        if (dataBinding2 != null) {
            dataBinding2.setUserCenterData(item);
            // The icon is set as the view's background from the drawable resource id the item
            // carries; an id of 0 clears the background.
            dataBinding2.ivIcon.setBackgroundResource(item.getImgId());
        }
    }
}
