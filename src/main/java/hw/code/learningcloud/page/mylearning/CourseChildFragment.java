/*
 * Shows one tab of the user's learning records as a paged list and opens the video player for a
 * tapped course. The status argument chosen by the parent selects which records are requested and
 * how the adapter renders them. Requests go through MyRecordsViewModel.loadMyLearning and come
 * back through its myLearningData LiveData, where pageNum decides whether the page replaces or
 * extends the list. pageNum and total are shared between the refresh callbacks, the observer and
 * the login event. Data loads when the fragment becomes visible while logged in, or when a login
 * event arrives.
 */
package hw.code.learningcloud.page.mylearning;

import com.google.gson.Gson;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.adapter2.MyLearningAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.ListRefreshBinding;
import app.viewmodel.MyRecordsViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.my.LearnReportData;
import hw.code.learningcloud.pojo.my.MylearningList;
import hw.code.learningcloud.test.R;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CourseChildFragment extends BaseFragment {


    /**
     * Tab status read from the arguments, 0 when absent; it is sent with each request and passed
     * to the adapter.
     */
    private int status = 0;
    private int pageNum = 1;
    private int pageSize = 10;
    private ListRefreshBinding binding;
    private MyRecordsViewModel presenter;
    private int total = 0;
    /**
     * Read once per view creation; the login event does not update it and requests directly
     * instead.
     */
    private boolean loggedIn = false;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_course_child, presenter);
    }

    @Override
    public void initView() {
        presenter = getFragmentViewModel(MyRecordsViewModel.class);
    }

    /**
     * Loads only when the login flag was set at view creation.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if(loggedIn){
            requestCourses();
        }
    }

    /**
     * Sends page pageNum with the current status and the stored user id as target; the result
     * arrives in the myLearningData observer.
     */
    private void requestCourses() {

        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("status", status);
        params.put("reportType", "personnel");
        params.put("targetType", "user");
        params.put("targetId", PreferenceUtil.getString("user_id", ""));
        presenter.loadMyLearning(params);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in onDestroyView to match the registration in onViewCreated, so a recreated
        // view can register again.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        String key = event.getKey();
        // After login, the empty state is cleared and the list is reloaded from page 1.
        if (key.equals("LoginSuccess")) {
            binding.emptyLayout.showSuccess();
            pageNum=1;
            requestCourses();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set before the view is created, since getArguments is dereferenced
        // here.
        status = getArguments().getInt(ExtraKeys.accessor.getTypeKey(), 0);
        loggedIn = PreferenceUtil.getBoolean("is_login", false);
        EventBus.getDefault().register(this);
        binding = (ListRefreshBinding) getBinding();
        if(binding!=null){

            binding.emptyLayout.showSuccess();

            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNum=1;
                requestCourses();
            });

            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // Example: total 25 and pageSize 10 make page 3 the last, so at page 3 the footer
                // shows no more data instead of requesting page 4.
                if(pageNum ==total/pageSize+1){//不再刷新，直接取消
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    // pageNum is advanced before the request, and the error handler steps it back
                    // so the same page is retried.
                    pageNum++;
                    requestCourses();
                }
            });

            //初始化适配器

            MyLearningAdapter adapter = new MyLearningAdapter(status);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener((adapter1, view1, position) -> {
                MylearningList item = (MylearningList) adapter1.getItem(position);
                LearnReportData learnReportData;
                // Status 2 records take the course id from the class satisfaction report JSON, and
                // the others from the learning report JSON; Gson parses either string into
                // LearnReportData.
                if(status == 2){
                    learnReportData = new Gson().fromJson(item.getClassSatisfactoryReportData(), LearnReportData.class);
                }else {
                    learnReportData = new Gson().fromJson(item.getLearnReportData(), LearnReportData.class);
                }

                // A missing report or an empty course id shows a toast and leaves the screen as it
                // is.
                if (learnReportData == null) {
                    Toast.makeText(getContext(), R.string.Coursecannotbeempty, Toast.LENGTH_SHORT).show();
                    return;
                }
                String courseId = learnReportData.getCourseId();
                if (TextUtils.isEmpty(courseId)) {
                    Toast.makeText(getContext(), R.string.CourseIDcannotbeempty, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent toVideo = new Intent(getActivity(), VideoPlayActivity.class);
                toVideo.putExtra(ExtraKeys.accessor.getCourseIdKey(), courseId);
                startActivity(toVideo);
            });

            //列表可能有改变
            presenter.myLearningData.observe(getViewLifecycleOwner(),myLearningData -> {
                if (myLearningData != null) {
                    // total is refreshed from each non-null result, so load-more is bounded by the
                    // latest count.
                    total = myLearningData.getTotal();
                }
                // Page 1 means a first load or refresh: the list is replaced, or cleared with the
                // empty message when no rows come back.
                if (pageNum == 1) {
                    //刷新完成
                    if (myLearningData.getList() != null && myLearningData.getList().size() > 0) {
                        adapter.setNewData(myLearningData.getList());
                        binding.emptyLayout.showSuccess();
                    } else {
                        //没有数据
                        adapter.setNewData((List<MylearningList>) null);
                        binding.emptyLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                    }
                    binding.refreshLayout.finishRefresh();
                } else {
                    // Later pages are appended; an empty page marks the footer as having no more
                    // data.
                    if (myLearningData.getList() != null && myLearningData.getList().size() > 0) {
                        adapter.addData((Collection) myLearningData.getList());
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }
                return null;
            },errorData -> {
                // On error the page counter is rolled back unless it is on page 1, and both
                // indicators are closed so the layout does not keep spinning.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                return null;
            });
        }
    }


}
