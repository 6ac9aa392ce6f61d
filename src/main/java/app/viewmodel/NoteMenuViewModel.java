/*
 * Publishes a two-entry note menu, built from string resources, through a lazily created
 * MutableLiveData. getMenus must be called before loadNoteMenu, which assumes menus already
 * exists.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hw.code.learningcloud.pojo.home.HotCourseMenuBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class NoteMenuViewModel extends ViewModel {

    public MutableLiveData<List<HotCourseMenuBean>> menus;

    /**
     * Entries are learn then collect, at indexes 0 and 1, each paired with "0"; setValue requires
     * the main thread.
     */
    public void loadNoteMenu(Context context) {
        List<HotCourseMenuBean> menu = new ArrayList<>();

        HotCourseMenuBean learn = new HotCourseMenuBean(context.getString(R.string.learn_note),"0");
        HotCourseMenuBean collect = new HotCourseMenuBean(context.getString(R.string.collect_note),"0");

        menu.add(learn);
        menu.add(collect);
        menus.setValue(menu);

    }

    public MutableLiveData<List<HotCourseMenuBean>> getMenus() {
        // Lazy creation returns one shared instance to every caller.
        if(menus==null){
            menus = new MutableLiveData<>();
        }
        return menus;
    }
}
