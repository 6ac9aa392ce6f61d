/*
 * Drives two MPAndroidChart views on a learning-data screen: a line chart of seven fixed points,
 * and a combined chart that draws random bars on the left axis beneath a random percentage line on
 * the right axis. onActivityCreated is the entry point: it casts the binding, wires the click
 * listeners, fills the shared labels list and then builds both charts, so the chart builders
 * depend on both binding and labels being set first. Tapping either header layout records which
 * chart is active and opens a popup whose day, week and month options write that chart's mode code
 * and header text. A third tap target opens a time-range dialog.
 */
package hw.code.learningcloud.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Fill;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.ChartBinding;
import app.core.common.viewmodel.CourseLearnDataViewModel;
import hw.code.learningcloud.chart.LearnDataAxisFormatter;
import hw.code.learningcloud.chart.SuffixAxisFormatter;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.SelectTimeDialogFragment;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class CourseLearnDataFragment extends BaseFragment {
    /**
     * Shared x labels for the combined chart. Its line and bar builders make one entry per label
     * and its x formatter indexes into this list, so it must be filled before setupCombinedChart
     * runs.
     */
    public ArrayList<String> labels = new ArrayList<String>();
    /**
     * Replaced on each showPopupWindow call; the option listeners dismiss whichever window this
     * field holds when they are clicked.
     */
    public PopupWindow popupWindow;
    //1日，2周，3月
    public String chartOneMode;
    /**
     * Uses the same "1"/"2"/"3" codes as chartOneMode and is written whenever activeChart is
     * anything other than 1.
     */
    public String chartTwoMode;
    //0未选中
    public int activeChart = 0;

    /**
     * Assigned in onActivityCreated; getScrollView, the popup listeners and both chart setups
     * dereference it, so they must not run before that assignment.
     */
    public ChartBinding binding;
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_course_learn_data, null);
    }

    @Override
    public void initView() {
        CourseLearnDataViewModel mViewModel = getFragmentViewModel(CourseLearnDataViewModel.class);
    }

    public ScrollView getScrollView() {
        return binding.scrollView;
    }

    /**
     * One point of the line chart: xValue is the horizontal position, value is the height, and
     * label is read by LearnDataAxisFormatter, which receives the whole list.
     */
    public class ChartPoint {
        public final float value;
        public final String label;
        public final float xValue;

        public ChartPoint(final float xValue, final float value, final String label) {
            this.label = label;
            this.value = value;
            this.xValue = xValue;
        }
    }

    // random value in [offset, offset + range)
    public float randomInRange(float range, float offset) {
        // Math.random returns a value in [0, 1), so randomInRange(50f, 25f) gives a value from 25
        // up to, but not including, 75.
        return (float) (Math.random() * range) + offset;
    }

    /**
     * Inflates the day/week/month menu and drops it below anchorView, shifted 10 px to the right,
     * as a non-focusable window. The listeners read activeChart only when an option is clicked,
     * which happens after the caller has set it, so the choice still reaches the right chart even
     * though callers assign activeChart after this returns.
     */
    public final void showPopupWindow(final View anchorView) {
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_day_week_month, null);

        // Creating the PopupWindow
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));

        // Displaying the popup at the specified location, + offsets.
        int[]  values = new int[2];
        anchorView.getLocationOnScreen(values);
        popupWindow.showAsDropDown(anchorView, 10, 0);

        // Each option sets the mode of the active chart and closes the popup.
        contentView.findViewById(R.id.tv_by_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1日，2周，3月
                if (activeChart == 1) {
                    chartOneMode = "1";
                    binding.textSecond.setText("按日");
                } else {
                    chartTwoMode = "1";
                    binding.textThird.setText("按日");
                }
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_by_week).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1日，2周，3月
                if (activeChart == 1) {
                    chartOneMode = "2";
                    binding.textSecond.setText("按周");
                } else {
                    chartTwoMode = "2";
                    binding.textThird.setText("按周");
                }
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_by_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1日，2周，3月
                if (activeChart == 1) {
                    chartOneMode = "3";
                    binding.textSecond.setText("按月");
                } else {
                    chartTwoMode = "3";
                    binding.textThird.setText("按月");
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Copies each point's xValue and value into an Entry in list order, then styles one filled red
     * line with no value labels. The ChartPoint labels are not used here, and an empty list yields
     * a data set with no entries.
     */
    public final LineData createLineDataFromPoints(final List<ChartPoint> chartPoints) {
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < chartPoints.size(); i++) {
            Entry entry = new Entry(chartPoints.get(i).xValue, chartPoints.get(i).value);
            values.add(entry);
        }

        LineDataSet mLineDataSet = new LineDataSet(values, "学习时长");
        mLineDataSet.setLineWidth(2.5F);
        mLineDataSet.setCircleRadius(4.5F);
        mLineDataSet.setHighLightColor(Color.rgb(244, 117, 117));
        mLineDataSet.setColor(Color.rgb(255, 76, 76));
        mLineDataSet.setCircleColor(Color.rgb(255, 76, 76));
        mLineDataSet.setFillColor(Color.parseColor("#ffbbbb"));
        mLineDataSet.setDrawFilled(true);
        mLineDataSet.setDrawValues(false);


        ArrayList<ILineDataSet> lineSets = new ArrayList<ILineDataSet>();
        lineSets.add(mLineDataSet);
        LineData mLineData = new LineData(lineSets);
        return mLineData;
    }

    /**
     * Uses the same styling as createLineDataFromPoints, but x is the label index and y is a
     * random value in [25, 75). The set is bound to the right axis, so it is read against that
     * axis's fixed 0 to 100 percent scale.
     */
    public final LineData createLineData() {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            Entry entry = new Entry((float) i, randomInRange(50f, 25f));
            values.add(entry);
        }
        LineDataSet mLineDataSet = new LineDataSet(values, "学习注册比");
        mLineDataSet.setLineWidth(2.5F);
        mLineDataSet.setCircleRadius(4.5F);
        mLineDataSet.setHighLightColor(Color.rgb(244, 117, 117));
        mLineDataSet.setColor(Color.rgb(255, 76, 76));
        mLineDataSet.setCircleColor(Color.rgb(255, 76, 76));
        mLineDataSet.setFillColor(Color.parseColor("#ffbbbb"));
        mLineDataSet.setDrawFilled(true);
        mLineDataSet.setDrawValues(false);
        mLineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        ArrayList<ILineDataSet> lineSets = new ArrayList<ILineDataSet>();
        lineSets.add(mLineDataSet);
        LineData mLineData = new LineData(lineSets);
        return mLineData;
    }

    /**
     * Creates one bar per label at x = index with a random height in [25, 225), measured on the
     * left axis, whose range is 0 to 500. The set also gets a one-element fill list with a
     * gradient running from hi_red to hi_red_t2.
     */
    public final BarData createBarData() {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            BarEntry barEntry = new BarEntry((float) i * 1, randomInRange(200f, 25f));
            barEntries.add(barEntry);
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, "人数");
        barDataSet.setValueTextColor(Color.rgb(102, 102, 102));
        barDataSet.setValueTextSize(10f);
        barDataSet.setColor(Color.rgb(255, 169, 169));
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        int startColor1 = ContextCompat.getColor(getActivity(), R.color.hi_red);
        int endColor1 = ContextCompat.getColor(getActivity(), R.color.hi_red_t2);
        List<Fill> gradientFills = new ArrayList<>();
        gradientFills.add(new Fill(startColor1, endColor1));
        barDataSet.setFills(gradientFills);
        BarData barData = new BarData(barDataSet);
        // Bars sit one x unit apart, so a width of 0.45 leaves a gap of 0.55 between neighbouring
        // bars.
        barData.setBarWidth(0.45f);
        return barData;
    }

    public final void setupCombinedChart() {
        binding.combinedChart.getDescription().setEnabled(false);
        binding.combinedChart.setBackgroundColor(Color.WHITE);
        binding.combinedChart.setDrawGridBackground(false);

        binding.combinedChart.setDrawBarShadow(false);
        binding.combinedChart.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        binding.combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        // The order of these setData calls does not decide paint order; setDrawOrder above does.
        CombinedData data = new CombinedData();
        data.setData(createLineData());
        data.setData(createBarData());
        AxisBase rightAxis = binding.combinedChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // Asks for about ten labels, without forcing the count, across the fixed 0 to 100 range,
        // each suffixed with "%" by SuffixAxisFormatter.
        rightAxis.setLabelCount(10, false);
        final float maximum = 100f;
        final float minimum = 0f;
        rightAxis.setAxisMaximum(maximum);
        rightAxis.setAxisMinimum(minimum);
        rightAxis.setValueFormatter(new SuffixAxisFormatter("%"));

        AxisBase leftAxis = binding.combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMaximum(500f);
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = binding.combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Half a unit of padding on each side keeps the first and last bars whole. With seven
        // labels getXMax is 6, so the axis runs from -0.5 to 6.5. getXMax must be read after both
        // data sets have been added.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        xAxis.setGranularity(1F);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(final float value) {
                // The modulo keeps the index in range: a value of 9 with seven labels gives 9 % 7
                // = 2, the third label. The cast truncates toward zero, so -0.5 maps to index 0.
                // Because labels.size() is the divisor, the list must not be empty.
                return labels.get((int) value % labels.size());
            }
        });
        binding.combinedChart.setData(data);
        binding.combinedChart.invalidate();
    }

    /**
     * Builds seven hard-coded points and gives each one an x label at a step of 1 through
     * LearnDataAxisFormatter. The left axis starts at 0 with no fixed top, so it scales to the
     * data, and the right axis is hidden. The line is then animated across the x axis over 750 ms.
     */
    public final void setupLineChart() {
        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.setDragEnabled(true);
        binding.lineChart.setScaleEnabled(true);

        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);

        // Dummy chart points.
        ArrayList<ChartPoint> chartPoints = new ArrayList<>();
        chartPoints.add(new ChartPoint(0f, 224.1f, "07/01"));
        chartPoints.add(new ChartPoint(1f, 238.5f, "07/02"));
        chartPoints.add(new ChartPoint(2f, 1280.1f, "07/03"));
        chartPoints.add(new ChartPoint(3f, 442.3f, "07/04"));
        chartPoints.add(new ChartPoint(4f, 2280.1f, "07/05"));
        chartPoints.add(new ChartPoint(5f, 2280.1f, "07/06"));
        chartPoints.add(new ChartPoint(6f, 2280.1f, "07/07"));

        // The count is not forced, so the chart may show fewer labels than the seven points when
        // space is short; granularity 1 stops labels landing between points.
        xAxis.setLabelCount(chartPoints.size(), false);
        xAxis.setGranularity(1F);

        LearnDataAxisFormatter xAxisFormatter = new LearnDataAxisFormatter(chartPoints);
        xAxis.setValueFormatter(xAxisFormatter);

        AxisBase leftAxis = binding.lineChart.getAxisLeft();
        leftAxis.setLabelCount(6, false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = binding.lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        binding.lineChart.setData(createLineDataFromPoints(chartPoints));
        binding.lineChart.animateX(750);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must come first: every listener and both setup methods below dereference binding.
        binding = (ChartBinding)getBinding();

        binding.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap for which isFastClick returns true is dropped without creating a dialog.
                if(PubilcUitls.isFastClick()){
                    return;
                }
                //选择时间dialog
                SelectTimeDialogFragment selectTimeDialogFragment = new SelectTimeDialogFragment(getActivity(),"2020-07-01","2020-07-07",binding.textFirst);
                selectTimeDialogFragment.show(getActivity().getSupportFragmentManager(), "selectTimeDialogFragment");
            }
        });
        // The list is cleared before it is refilled, so a repeated onActivityCreated call does not
        // append seven more labels and double the bar and line entries.
        labels.clear();
        labels.add("7/1");
        labels.add("7/2");
        labels.add("7/3");
        labels.add("7/4");
        labels.add("7/5");
        labels.add("7/6");
        labels.add("7/7");
        binding.layoutFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activeChart is set after the popup is shown, which works because option clicks
                // can only arrive later on the UI thread.
                showPopupWindow(binding.layoutFirst);
                activeChart = 1;
            }
        });

        binding.layoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(binding.layoutSecond);
                activeChart = 2;
            }
        });
        // Both setups run only after labels is filled, because the combined chart's entries and x
        // formatter are derived from it.
        setupLineChart();
        setupCombinedChart();
    }
}
