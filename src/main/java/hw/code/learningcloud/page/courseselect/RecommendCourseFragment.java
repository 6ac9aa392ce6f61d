/*
 * Shows up to four recommended courses in a two-column grid and opens the video player for the
 * course tapped. It shares the host activity's HomeDataViewModel, watches its classData, then asks
 * it to load page 1 with a size of 4. Each result is cut to at most four items before it reaches
 * the adapter. setupRecommendList needs binding, so onViewCreated assigns binding first and calls
 * it afterwards.
 */
package hw.code.learningcloud.page.courseselect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.adapter2.HotCourseAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.RecyclerBinding3;
import app.ui.widget.GridSpacingItemDecoration;
import hw.code.learningcloud.viewmodel.home.HomeDataViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendCourseFragment extends BaseFragment {


    public RecyclerBinding3 binding;
    public HomeDataViewModel viewModel;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_recommend_course, viewModel);
    }

    @Override
    public void initView() {
        // Activity scope means this fragment and any other user of the host's HomeDataViewModel
        // see the same classData.
        viewModel = getActivityViewModel(HomeDataViewModel.class);
    }

    public final void setupRecommendList() {
        HotCourseAdapter hotCourseAdapter = new HotCourseAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The decoration is told about the same 2 columns as the layout manager, and the 10 dp gap
        // is turned into pixels for the device's density.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(getContext(), 10), true));
        binding.recyclerView.setAdapter(hotCourseAdapter);
        hotCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClassAndTrainBean mClassAndTrainBean = hotCourseAdapter.getItem(position);
            // A course with no training plan config, or one with an empty id, has no id to open,
            // so the user only gets a toast and no activity starts.
            if (mClassAndTrainBean.getTrainingPlanConfig() == null || TextUtils.isEmpty(mClassAndTrainBean.getTrainingPlanConfig().getId())) {
                Toast.makeText(getActivity(), R.string.CourseIDcannotbeempty, Toast.LENGTH_SHORT).show();
            } else {
                Intent intentVideoPlayActivity = new Intent(getActivity(), VideoPlayActivity.class);
                // The training plan config id is what gets passed as the course id to the player.
                intentVideoPlayActivity.putExtra(ExtraKeys.accessor.getCourseIdKey(), mClassAndTrainBean.getTrainingPlanConfig().getId());
                getActivity().startActivity(intentVideoPlayActivity);
            }
        });

        // The observer is attached before the load below is triggered, so the adapter is in place
        // to receive what the load publishes. Its second callback ignores its value.
        viewModel.classData.observe(getViewLifecycleOwner(), classDataBean ->

        {
            hotCourseAdapter.setNewData(takeFirstFour(classDataBean.getList()));
            return null;
        }, s -> null);

        HttpParams params = new HttpParams();//查询前四个
        params.put("trainType", "1,2,3,5,6,7,8,9,10,11");
        // With pageSize 4 and curPage 1 the server is asked for the first four entries only.
        // takeFirstFour still caps the list in case more come back.
        params.put("pageSize", 4);
        params.put("curPage", 1);
        params.put("deliveryMode", "2");
        viewModel.loadClassPage(params, 2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = (RecyclerBinding3) getBinding();
        setupRecommendList();

    }


    /**
     * Copies at most the first four items into a new list and leaves the input unchanged. For
     * example, 6 items give items 0 to 3, 3 items give all 3, and an empty list gives an empty
     * list. A null list throws when size is read.
     */
    public final List<ClassAndTrainBean> takeFirstFour(List<ClassAndTrainBean> list) {
        List<ClassAndTrainBean> tmpdata = new ArrayList<>();
        int minsize = 4;
        int size = list.size();
        for (int i = 0; i < size && i < minsize; i++)
            tmpdata.add(list.get(i));
        return tmpdata;
    }
}
