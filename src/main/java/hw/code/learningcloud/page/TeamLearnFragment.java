/*
 * Builds a team learning report screen with a time-range picker, a report list and two team lists,
 * each team list with a day, week or month granularity filter. onActivityCreated binds the views,
 * registers the report observer and requests the organization report with fixed parameters. It
 * also adds two local sample rows to reportData. When the report observer fires, it ignores the
 * received data and loads reportData into all three adapters. Both filter views share one popup
 * routine; activeFilter records which filter opened it, and the chosen option is stored as a code
 * with a matching label for that filter.
 */
package hw.code.learningcloud.page;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.adapter2.LearnDetailAdapter;
import app.adapter2.TeamLearnAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.HomeBindingBase;
import app.viewmodel.LearnReportViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.dialog.SelectTimeDialogFragment;
import hw.code.learningcloud.pojo.LearnReportData;
import hw.code.learningcloud.pojo.LearnReportDataList;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TeamLearnFragment extends BaseFragment {

    public HomeBindingBase binding25;

    /**
     * Local sample rows shared by all three lists; filled in onActivityCreated and shown whenever
     * a report result arrives.
     */
    public List<LearnReportData> reportData = new ArrayList<>();

    public LearnDetailAdapter reportAdapter;

    public LearnReportViewModel viewModel;

    /**
     * Two adapters built with modes 1 and 2, one for each team list.
     */
    public TeamLearnAdapter firstListAdapter;
    public TeamLearnAdapter secondListAdapter;

    /**
     * Which filter last opened the popup: 0 until either one is tapped, and any value other than 1
     * sends a choice to the second filter.
     */
    public int activeFilter = 0;
    /**
     * Granularity code chosen in the popup: "1" for day, "2" for week, "3" for month; null until a
     * choice is made.
     */
    public String firstGranularity;
    public String secondGranularity;
    /**
     * The popup shown most recently; its option handlers dismiss this instance.
     */
    public PopupWindow granularityPopup;

    @Override
    public DataBindingConfig getDataBindingConfig() {

        return new DataBindingConfig(R.layout.fragment_team_learn, viewModel);

    }

    @Override
    public void initView() {
        viewModel = getFragmentViewModel(LearnReportViewModel.class);
    }

    /**
     * Valid only after onActivityCreated has set binding25.
     */
    public ScrollView getScrollView() {
        return binding25.scrollView;
    }

    /**
     * Each of the three lists gets its own vertical LinearLayoutManager and adapter.
     */
    public final void initRecyclerViews() {
        binding25.learnReportList.setLayoutManager(new LinearLayoutManager(getContext()));
        reportAdapter = new LearnDetailAdapter();
        binding25.learnReportList.setAdapter(reportAdapter);

        binding25.firstList.setLayoutManager(new LinearLayoutManager(getContext()));
        firstListAdapter = new TeamLearnAdapter(1);
        binding25.firstList.setAdapter(firstListAdapter);

        binding25.secondList.setLayoutManager(new LinearLayoutManager(getContext()));
        secondListAdapter = new TeamLearnAdapter(2);
        binding25.secondList.setAdapter(secondListAdapter);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding25 = (HomeBindingBase) getBinding();

        binding25.selectTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the time-range dialog with fixed start and end values and hands it
                // timeRangeView.
                new SelectTimeDialogFragment(getActivity(),"2020-07-01","2020-07-07",binding25.timeRangeView).show(getActivity().getSupportFragmentManager(),"selectTimeDialogFragment");
            }
        });

        viewModel.learnReports.observe(getViewLifecycleOwner(), new Function1<LearnReportDataList, Unit>() {
            @Override
            public Unit invoke(LearnReportDataList reportDataList) {
                // 列表展示本地的示例数据
                reportAdapter.setNewData(reportData);
                reportAdapter.notifyDataSetChanged();

                // All three adapters get the same reportData list; the received reportDataList is
                // not read.
                firstListAdapter.setNewData(reportData);
                firstListAdapter.notifyDataSetChanged();
                secondListAdapter.setNewData(reportData);
                secondListAdapter.notifyDataSetChanged();

                return null;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                // The fragment may have no context when the error arrives, and in that case the
                // toast is skipped.
                if (getContext() != null) {
                    Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        });

        // The request parameters are fixed: an organization-level course report for one fixed
        // target id.
        HttpParams httpParams = new HttpParams();
        httpParams.put("contextType", "course");
        httpParams.put("reportType", "organization");
        httpParams.put("targetId", "7fbca9d3817f4ce8b5ab3b65f3ed4ded");
        httpParams.put("targetType", "organization");
        viewModel.loadLearnReports(httpParams);

        // The sample rows are added after the request is issued; the observer shows whatever
        // reportData holds when it runs.
        reportData.add(new LearnReportData("10",5,1000,490,8,2,0.5,4,
                "人人学5G基础","80"));
        reportData.add(new LearnReportData("10",5,1000,200,8,2,0.5,4,
                "人人学5G进阶","80"));

        binding25.firstFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGranularityPopup(binding25.firstFilterView);
                // activeFilter is set after the popup opens, but it is read only when an option is
                // tapped, so the choice still goes to this filter.
                activeFilter = 1;
            }
        });
        binding25.secondFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGranularityPopup(binding25.secondFilterView);
                activeFilter = 2;
            }
        });

        // The observer above uses the adapters, so they must be created here before a result is
        // delivered.
        initRecyclerViews();
    }

    public final void showGranularityPopup(View view) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_day_week_month,null);
        // The popup is non-focusable and sized to its content; the background drawable is what
        // lets outside touches dismiss a PopupWindow on older Android versions.
        granularityPopup = new PopupWindow(contentView,WRAP_CONTENT,WRAP_CONTENT,false);
        granularityPopup.setOutsideTouchable(true);
        granularityPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Drops down under the tapped filter view, offset 10 pixels to the right.
        granularityPopup.showAsDropDown(view, 10,0);

        contentView.findViewById(R.id.tv_by_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Day maps to code "1" and the label 按日; activeFilter 1 updates the first filter,
                // and any other value updates the second.
                if (activeFilter == 1){
                    firstGranularity = "1";
                    binding25.firstGranularityText.setText("按日");
                } else {
                    secondGranularity = "1";
                    binding25.secondGranularityText.setText("按日");
                }

                // Each option closes the popup after storing its choice; the next filter tap
                // builds a new popup.
                granularityPopup.dismiss();
            }
        });

        contentView.findViewById(R.id.tv_by_week).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activeFilter == 1){
                    firstGranularity = "2";
                    binding25.firstGranularityText.setText("按周");
                } else {
                    secondGranularity = "2";
                    binding25.secondGranularityText.setText("按周");
                }
                granularityPopup.dismiss();
            }
        });

        contentView.findViewById(R.id.tv_by_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activeFilter == 1){
                    firstGranularity = "3";
                    binding25.firstGranularityText.setText("按月");
                } else {
                    secondGranularity = "3";
                    binding25.secondGranularityText.setText("按月");
                }
                granularityPopup.dismiss();
            }
        });
    }

}
