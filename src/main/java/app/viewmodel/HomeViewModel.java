/*
 * Backs the home screen: six ResultLiveData fields are each filled by one LearningCloudApi call,
 * and a MutableLiveData list of five menu entries is built locally from string resources. The
 * network loads are independent of one another. hotMenus is created only by getHotMenus, so that
 * method must run before loadHotCourseMenu.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.network.ResultLiveData;
import app.network.api.LearningCloudApi;
import hw.code.learningcloud.pojo.exam.ExamDetailAllBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBeanData;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;
import hw.code.learningcloud.pojo.signup.CourseSignUpBean;
import hw.code.learningcloud.pojo.signup.SignUpList;
import hw.code.learningcloud.pojo.videoplay.LiveBeanList;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends ViewModel {

    public ResultLiveData<CourseSignUpBean> courseSignUps;
    public ResultLiveData<ExamDetailAllBean> examDetails;
    public ResultLiveData<SignUpList> signUpList;
    public ResultLiveData<LiveBeanList> liveList;
    public ResultLiveData<ClassAndTrainBean> classAndTrainList;
    public ResultLiveData<ClassAndTrainBeanData> classAndTrainData;
    /**
     * Left null by the constructor; getHotMenus creates it on first access.
     */
    public MutableLiveData<List<HotCourseMenuBean>> hotMenus;

    public  HomeViewModel(){
        courseSignUps = new ResultLiveData<>();
        examDetails = new ResultLiveData<>();
        signUpList = new ResultLiveData<>();
        classAndTrainList = new ResultLiveData<>();
        classAndTrainData = new ResultLiveData<>();
        new ResultLiveData<>();
        new ResultLiveData<>();
        liveList = new ResultLiveData<>();
        new ResultLiveData<>();
        new ResultLiveData<>();
        new ResultLiveData<>();
    }

    /**
     * Builds the five-entry menu and publishes it through hotMenus, which must already exist via
     * getHotMenus or setValue is called on null.
     */
    public void loadHotCourseMenu(Context context) {
        List<HotCourseMenuBean> menu = new ArrayList<>();

        // Each entry pairs a localized label with the string "0"; the list order is detail,
        // category, notebook, discuss, bookmark, giving indexes 0 to 4.
        HotCourseMenuBean detail = new HotCourseMenuBean(context.getString(R.string.detail),"0");
        HotCourseMenuBean category = new HotCourseMenuBean(context.getString(R.string.catagory),"0");
        HotCourseMenuBean notebook = new HotCourseMenuBean(context.getString(R.string.notebook),"0");
        HotCourseMenuBean discuss = new HotCourseMenuBean(context.getString(R.string.discuss),"0");
        HotCourseMenuBean bookmark = new HotCourseMenuBean(context.getString(R.string.bookmark),"0");

        menu.add(detail);
        menu.add(category);
        menu.add(notebook);
        menu.add(discuss);
        menu.add(bookmark);
        // LiveData.setValue must run on the main thread, so this method must be called from it.
        hotMenus.setValue(menu);

    }

    public void loadCourseSignUp(String id) {
        LearningCloudApi.getInstance().postSignUp(id,courseSignUps);
    }

    public MutableLiveData<List<HotCourseMenuBean>> getHotMenus() {
        // Lazy creation keeps a single instance, so later calls return the same object that
        // observers registered on.
        if(hotMenus==null){
            hotMenus = new MutableLiveData<>();
        }
        return hotMenus;
    }

    public void loadLiveList(String id) {
        // liveList is filled by loadTrainingPlan using the given id.
        LearningCloudApi.getInstance().loadTrainingPlan(id,liveList);
    }

    public void loadExamDetail(String id) {
        LearningCloudApi.getInstance().loadExamDetail(id,examDetails);
    }

    public void loadSignUpList(HttpParams params) {
        LearningCloudApi.getInstance().loadSignUpList(params,signUpList);
    }

    public void loadClassAndTrain(String id,Context context) {
        // The Context is forwarded to loadClassTrainingPlan along with the id and
        // classAndTrainList.
        LearningCloudApi.getInstance().loadClassTrainingPlan(id,classAndTrainList,context);
    }

    public void loadClassAndTrainData(HttpParams params,Context context) {
        // Same pattern for the list variant: params, the classAndTrainData target and the Context.
        LearningCloudApi.getInstance().loadClassTrainingList(params,classAndTrainData,context);
    }
}
