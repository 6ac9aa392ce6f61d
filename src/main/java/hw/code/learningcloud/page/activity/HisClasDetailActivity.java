/*
 * Shows one class's header details and a list of its timetable entries. The class comes either as
 * a serialized ClassItemBean extra or, when that is absent, as a class id that
 * detailViewModel.loadClassInfo resolves; the classInfo observer then wraps the result in a new
 * ClassItemBean and calls initData. initData fills the header, builds the adapter, registers the
 * timetable observer and only then requests the timetable. Both view models are assigned in
 * initView3.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.adapter2.HistoryClassAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.FaceListBindingBase;
import app.databinding2.FiveTextItemBinding;
import app.viewmodel.LearningHomeViewModel;
import app.viewmodel.TripViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.TmsTimetableEntity;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.test.R;

import java.util.Collections;
import java.util.List;

public class HisClasDetailActivity extends BaseActivity {

    public LearningHomeViewModel detailViewModel;
    public TripViewModel classViewModel;
    public FaceListBindingBase binding36;

    /**
     * Set from the intent only when no class object was passed in.
     */
    public String pendingClassId = "";
    public ClassItemBean classItem;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_his_clas_detail, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding36 = (FaceListBindingBase) getBinding();
        classItem = (ClassItemBean) getIntent().getSerializableExtra(ExtraKeys.accessor.getClassDetailInfo());
        detailViewModel.classInfo.observe(this, classInfo -> {
            // A null classInfo is ignored; a non-null one replaces classItem before the screen is
            // built.
            if (classInfo != null) {
                classItem = new ClassItemBean();
                classItem.setClassInfoVO(classInfo);
                initData();
            }
            return null;
        }, s -> null);


        if (classItem == null) {
            pendingClassId = getIntent().getStringExtra(ExtraKeys.accessor.getClassId());
            detailViewModel.loadClassInfo(pendingClassId);
        } else {
            initData();  // process existing class
        }

    }

    public HistoryClassAdapter adapter;
    public FiveTextItemBinding headerBinding;

    /**
     * Each call inflates a new header, creates a new adapter and registers another timetable
     * observer, so it runs again whenever classInfo delivers a non-null value.
     */
    public final void initData() {

        if (binding36 != null) {

            //title
            TitleData titleData = new TitleData(getString(R.string.ClassDetail), v -> finish());
            binding36.setTitleData(titleData);
            //title end
            headerBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.layout_hisclas_header, (ViewGroup) binding36.recyclerView.getParent(), false);

            adapter = new HistoryClassAdapter();
            adapter.addHeaderView(headerBinding.getRoot());
            binding36.recyclerView.setAdapter(adapter);
            binding36.recyclerView.setLayoutManager(new LinearLayoutManager(this));

            headerBinding.fifthText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HisClasDetailActivity.this, VideoPlayActivity.class);
                    // The class's trainPlanConfigId is passed on as the course id for the player
                    // screen.
                    intent.putExtra(ExtraKeys.accessor.getCourseId(), classItem.getTrainPlanConfigId());
                    startActivity(intent);
                }
            });

            headerBinding.secondText.setText(classItem.getClassInfoVO().getClassName());
            headerBinding.firstText.setText(classItem.getClassInfoVO().getClassCode());

            if (TextUtils.isEmpty(classItem.getClassInfoVO().getClassroomCode())) {
                headerBinding.thirdText.setText("");
            } else {
                // A classroom code such as "A101" is shown as "(A101)"; an empty or null code
                // leaves the text blank.
                headerBinding.thirdText.setText("(" + classItem.getClassInfoVO().getClassroomCode() + ")");
            }

            if (classItem.getClassInfoVO() != null && classItem.getClassInfoVO().getTrainStartTime() != null
                    && classItem.getClassInfoVO().getTrainEndTime() != null) {
                // Each time string is cut at its first space, so a "date time" value shows only
                // the date part and the range reads "start - end".
                headerBinding.fourthText.setText(classItem.getClassInfoVO().getTrainStartTime().split(" ")[0] +
                        " - " + classItem.getClassInfoVO().getTrainEndTime().split(" ")[0]);
            }

            // The observer is registered before the request is made.
            observeSchedule();
            requestTimetable();
        }

    }


    @Override
    public void initView3() {
        classViewModel = getViewModel(TripViewModel.class);
        detailViewModel = getViewModel(LearningHomeViewModel.class);
    }

    public final void requestTimetable() {
        HttpParams params = new HttpParams();
        // Asks for one large page starting at curPage 0, filtered by this class's id as sourceId.
        params.put("pageSize", 1000);
        params.put("curPage", 0);
        params.put("sourceId", classItem.getClassInfoVO().getClassId());
        classViewModel.loadTimetables(params);
    }



    public final void observeSchedule() {
        classViewModel.timetables.observe(this, data -> {
            List<TmsTimetableEntity> list = data.getList();
            // Sorts in place by the natural order of TmsTimetableEntity before handing the
            // list to the adapter.
            Collections.sort(list);
            adapter.setList(list);
            return null;
        }, s -> null);

    }


}
