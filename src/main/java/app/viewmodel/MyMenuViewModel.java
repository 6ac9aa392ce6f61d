/*
 * Publishes a two-entry menu, built from string resources, through a lazily created
 * MutableLiveData. getHotMenus must run before loadMenu, because loadMenu writes to the field
 * without creating it.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hw.code.learningcloud.pojo.home.HotCourseMenuBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class MyMenuViewModel extends ViewModel {

    public MutableLiveData<List<HotCourseMenuBean>> hotMenus;

    /**
     * Entries are release then reply, at indexes 0 and 1, each paired with "0"; setValue needs the
     * main thread and a non-null hotMenus.
     */
    public void loadMenu(Context context) {
        List<HotCourseMenuBean> menu = new ArrayList<>();

        HotCourseMenuBean release = new HotCourseMenuBean(context.getString(R.string.I_release),"0");
        HotCourseMenuBean reply = new HotCourseMenuBean(context.getString(R.string.I_reply),"0");

        menu.add(release);
        menu.add(reply);
        hotMenus.setValue(menu);

    }

    public MutableLiveData<List<HotCourseMenuBean>> getHotMenus() {
        // Created once on first access, so every caller gets the same observable.
        if(hotMenus==null){
            hotMenus = new MutableLiveData<>();
        }
        return hotMenus;
    }
}
