package hw.code.learningcloud.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import hw.code.learningcloud.page.CourseLearnDataFragment;

import java.util.List;

/**
 * X-axis labels of the study-time chart: each x position shows the label of the point drawn
 * there; positions without a point stay blank.
 */
public class LearnDataAxisFormatter extends ValueFormatter {

    public final List<CourseLearnDataFragment.ChartPoint> points;

    public LearnDataAxisFormatter(List<CourseLearnDataFragment.ChartPoint> points) {
        this.points = points;
    }

    @Override
    public String getFormattedValue(float value) {
        for (CourseLearnDataFragment.ChartPoint point : points) {
            if (point.xValue == value) {
                return point.label;
            }
        }
        return "";
    }
}
