/*
 * Shows the user's exams as a paged list and, on tap, fetches the exam's details to open an entry
 * dialog. The list comes from MyRecordsViewModel.loadMyExams through myExamData, with pageNum
 * deciding replace or append. The details come from HomeViewModel.loadExamDetail through
 * examDetails. examDetailRequested links the two flows: a tap sets it, and only a detail result
 * that arrives while it is set opens the dialog. Loading starts when the fragment is shown while
 * logged in, or when a login event arrives.
 */
package hw.code.learningcloud.page.mylearning;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.adapter2.MyExamAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.ListRefreshBinding;
import app.viewmodel.HomeViewModel;
import app.viewmodel.MyRecordsViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.EnterExamDialogFragment;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.exam.ExamDetailBean;
import hw.code.learningcloud.pojo.my.MyExamList;
import hw.code.learningcloud.pojo.my.Scenelist;
import hw.code.learningcloud.test.R;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ExamChildFragment extends BaseFragment {


    private int pageSize = 10;
    private ListRefreshBinding binding;
    private MyRecordsViewModel learningPresenter;
    private HomeViewModel examPresenter;

    private int pageNum = 1;
    private int total = 0;
    private boolean loggedIn = false;//是否登录
    /**
     * True only between a tap that asked for details and the next detail result or error.
     */
    private boolean examDetailRequested = false;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_course_child, learningPresenter);
    }

    @Override
    public void initView() {
        learningPresenter = getFragmentViewModel(MyRecordsViewModel.class);
        examPresenter=getFragmentViewModel(HomeViewModel.class);
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if(loggedIn){
            requestExams();
        }

    }

    /**
     * Sends only the paging values; the result arrives in the myExamData observer.
     */
    private void requestExams() {

        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        learningPresenter.loadMyExams(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onViewCreated, so each new view registers once.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        String key = event.getKey();
        // After login, the empty state is cleared and the list is reloaded from page 1.
        if (key.equals("LoginSuccess")) {
            binding.emptyLayout.showSuccess();
            pageNum=1;
            requestExams();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loggedIn = PreferenceUtil.getBoolean("is_login", false);
        EventBus.getDefault().register(this);
        binding = (ListRefreshBinding) getBinding();
        if (binding != null) {
            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNum=1;
                requestExams();
            });

            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // Example: total 25 and pageSize 10 make page 3 the last, so load-more on page 3
                // marks no more data instead of requesting.
                if(pageNum ==total/pageSize+1){//不再刷新，直接取消
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    pageNum++;
                    requestExams();
                }
            });

            //初始化适配器

            MyExamAdapter adapter = new MyExamAdapter();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);


            examPresenter.examDetails.observe(getViewLifecycleOwner(), examDetailBean -> {
                //处理结果
                if (!examDetailRequested) {
                    return null;
                }
                // Cleared before use, so each tap opens at most one dialog.
                examDetailRequested = false;
                List<ExamDetailBean> examlist = examDetailBean.getScenelist();
                // Only the first scene of the detail is passed to the dialog; an empty scene list
                // shows a toast.
                if(examlist.size()>0){
                    EnterExamDialogFragment enterExamDialogFragment = new EnterExamDialogFragment(getContext(),examlist.get(0),examDetailBean.getName(),"","","3");
                    enterExamDialogFragment.show(getChildFragmentManager(),"enterExamDialog");

                }else{
                    Toast.makeText(getActivity(),R.string.now_no_exam,Toast.LENGTH_SHORT).show();
                }
                return null;
            }, errorData -> {
                // A failed detail request also clears the flag, so a later unrelated result is
                // ignored.
                examDetailRequested = false;
                return null;
            });





            //跳转
            adapter.setOnItemClickListener((adapter1, view1, position) -> {
                MyExamList item = (MyExamList) adapter1.getItem(position);
                // Tapping an item whose plan has no scenes does nothing; otherwise the exam plan
                // id of the first scene is requested.
                if(item.getExamPlan4SearchVO().getScenelist().size()>0){
                    examDetailRequested = true;
                    examPresenter.loadExamDetail(((Scenelist) item.getExamPlan4SearchVO().getScenelist().get(0)).getExamPlanId());
                }

            });

            //列表可能改变
            learningPresenter.myExamData.observe(getViewLifecycleOwner(),myExamData -> {
                if (myExamData != null) {
                    // total follows the latest non-null result and bounds load-more.
                    total = myExamData.getTotal();
                }
                // Page 1 replaces the list or shows the empty message; later pages append, and an
                // empty later page ends load-more.
                if (pageNum == 1) {
                    //刷新完成
                    if (myExamData.getList() != null && myExamData.getList().size() > 0) {
                        adapter.setNewData(myExamData.getList());
                        binding.emptyLayout.showSuccess();
                    } else {
                        //没有数据
                        adapter.setNewData((List<MyExamList>) null);
                        binding.emptyLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                    }
                    binding.refreshLayout.finishRefresh();
                } else {
                    if (myExamData.getList() != null && myExamData.getList().size() > 0) {
                        adapter.addData((Collection) myExamData.getList());
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }
                return null;
            }, errorData -> {
                // After a failed load-more, pageNum is rolled back so the next attempt asks for
                // the same page, and both indicators are closed.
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
