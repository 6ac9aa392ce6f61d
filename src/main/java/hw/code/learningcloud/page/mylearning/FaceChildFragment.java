/*
 * Shows face-to-face classes for one status tab as a paged list. The status argument picks the
 * class-status filter that requestFaceClasses sends through LearningHomeViewModel. The
 * classItemList observer replaces the list on page 1 and appends later pages. pageNum and total
 * are shared between the refresh callbacks, the observer and the login event. The first load runs
 * at the end of onViewCreated when logged in, after the observer is attached.
 */
package hw.code.learningcloud.page.mylearning;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.adapter2.FaceCourseAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.FaceListBinding2;
import app.viewmodel.LearningHomeViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.pojo.home.ClassItemListBean;
import hw.code.learningcloud.test.R;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class FaceChildFragment extends BaseFragment {


    /**
     * Read from the arguments under the completion-flag key, 0 when absent; it also sets the
     * adapter's display mode.
     */
    private int status = 0;
    private int pageNum = 1;
    private int pageSize = 10;
    private int total = 0;
    private FaceListBinding2 binding;
    private LearningHomeViewModel presenter;
    private boolean loggedIn;


    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_face_child, presenter);
    }


    @Override
    public void initView() {
        presenter = getFragmentViewModel(LearningHomeViewModel.class);
    }



    /**
     * The page number is sent as curPage here, and the result arrives in the classItemList
     * observer.
     */
    private void requestFaceClasses() {
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("curPage", pageNum);
        params.put("source", 1);
        // Example: status 0 sends classStatus "2,3", asking for two statuses in one call; statuses
        // other than 0, 1 and 2 send no filter.
        if(status==0){
            params.put("classStatus","2,3");
        }else if(status==1){
            params.put("classStatus","1");
        }else if(status==2){
            params.put("classStatus","4");
        }
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        presenter.loadClassItems(params);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onViewCreated, one per view.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        String key = event.getKey();
        // A login event reloads from page 1 whether or not the login flag was set.
        if (key.equals("LoginSuccess")) {
            binding.emptyLayout.showSuccess();
            pageNum=1;
            requestFaceClasses();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        status = getArguments().getInt(ExtraKeys.accessor.getCompleteFlag(), 0);
        loggedIn = PreferenceUtil.getBoolean("is_login", false);
        EventBus.getDefault().register(this);
        binding = (FaceListBinding2) getBinding();
        if(binding!=null){

            binding.emptyLayout.showSuccess();

            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNum=1;
                requestFaceClasses();
            });

            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // Example: total 25 and pageSize 10 make page 3 the last, so at page 3 no request
                // is sent.
                if(pageNum ==total/pageSize+1){//不再刷新，直接取消
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    pageNum++;
                    requestFaceClasses();
                }
            });

            //初始化适配器

            FaceCourseAdapter adapter = new FaceCourseAdapter(status);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);

            presenter.classItemList.observe(getViewLifecycleOwner(),classItemListBean -> {
                if (classItemListBean != null) {
                    // total follows the latest non-null result and bounds load-more.
                    total = classItemListBean.getTotal();
                }
                // Page 1 replaces the list, or empties it with a message; later pages append, or
                // end load-more when empty.
                if (pageNum == 1) {
                    //刷新完成
                    if (classItemListBean.getList() != null && classItemListBean.getList().size() > 0) {
                        adapter.setNewData(classItemListBean.getList());
                        binding.emptyLayout.showSuccess();
                    } else {
                        //没有数据
                        adapter.setNewData((List<ClassItemBean>) null);
                        binding.emptyLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                    }
                    binding.refreshLayout.finishRefresh();
                } else {
                    if (classItemListBean.getList() != null && classItemListBean.getList().size() > 0) {
                        adapter.addData((Collection) classItemListBean.getList());
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }
                return null;
            },errorData -> {
                // A failed load-more steps pageNum back so the same page is retried.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                return null;
            });

            // Requesting only after the observer is attached ensures the first result is handled.
            if(loggedIn){
                requestFaceClasses();
            }
        }
    }


}
