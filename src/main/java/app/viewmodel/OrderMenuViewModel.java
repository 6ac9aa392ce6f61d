/*
 * Holds the four order-status menu entries as LiveData: getMenus creates the holder on first call
 * and loadMenus fills it with titles read from string resources.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.ResultLiveData;

import hw.code.learningcloud.pojo.home.HotCourseMenuBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class OrderMenuViewModel extends ViewModel {

    public MutableLiveData<List<HotCourseMenuBean>> menus;

    public OrderMenuViewModel() {
        // the created instance is not kept
        new ResultLiveData<>();
    }

    public MutableLiveData<List<HotCourseMenuBean>> getMenus() {
        if (menus == null) {
            menus = new MutableLiveData<>();
        }
        return menus;
    }

    /**
     * Call getMenus first, because this.menus stays null until then. The local list shadows the
     * field, so this.menus is needed to reach the LiveData.
     */
    public void loadMenus(Context context) {
        List<HotCourseMenuBean> menus = new ArrayList<>();

        HotCourseMenuBean allOrder = new HotCourseMenuBean(context.getString(R.string.All_orders), "0");
        HotCourseMenuBean topay = new HotCourseMenuBean(context.getString(R.string.To_be_paid), "0");
        HotCourseMenuBean paid = new HotCourseMenuBean(context.getString(R.string.trade_success), "0");
        HotCourseMenuBean grade = new HotCourseMenuBean(context.getString(R.string.trade_close), "0");
        // The list order is all orders, to be paid, trade success, trade close; every entry
        // carries "0".
        menus.add(allOrder);
        menus.add(topay);
        menus.add(paid);
        menus.add(grade);

        this.menus.setValue(menus);
    }


}
