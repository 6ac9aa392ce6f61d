/*
 * Holds the two-entry menu list for a learning view as LiveData; getMenus creates the holder
 * lazily and loadMenus fills it.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hw.code.learningcloud.pojo.home.HotCourseMenuBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class LearnMenuViewModel extends ViewModel {

    public MutableLiveData<List<HotCourseMenuBean>> menus;

    public MutableLiveData<List<HotCourseMenuBean>> getMenus() {
        if (menus == null) {
            menus = new MutableLiveData<>();
        }
        return menus;
    }

    /**
     * getMenus must have run first, since this.menus is created only there. The course-data entry
     * is added before the team overview, so it comes first in the list; both carry "0".
     */
    public void loadMenus(Context context) {
        List<HotCourseMenuBean> menus = new ArrayList<>();

        HotCourseMenuBean grade = new HotCourseMenuBean(context.getString(R.string.team_learn_overview), "0");
        HotCourseMenuBean classtree = new HotCourseMenuBean(context.getString(R.string.course_learn_data), "0");
        menus.add(classtree);
        menus.add(grade);
        this.menus.setValue(menus);
    }
}
