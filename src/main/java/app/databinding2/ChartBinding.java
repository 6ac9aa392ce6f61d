/*
 * Abstract data-binding base for a chart screen, holding a line chart, a combined chart, three
 * linear sections, a progress container, a scroll view and three text labels as final fields. The
 * constructor takes fifteen views but keeps only ten. It drops imageView2, textPercent1,
 * textPercent2, textZero7 and textZero8.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;

abstract public class ChartBinding extends ViewDataBinding {
    public ChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LineChart chart
        , CombinedChart combinedChart
        , ImageView imageView2
        , LinearLayout llFirst
        , LinearLayout llSecond
        , LinearLayout llThird
        , RelativeLayout rlProgress
        , ScrollView sv
        , TextView textPercent1
        , TextView textPercent2
        , TextView textZero1
        , TextView textZero2
        , TextView textZero3
        , TextView textZero7
        , TextView textZero8
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = chart;
        this.combinedChart = combinedChart;
        this.layoutFirst = llFirst;
        this.layoutSecond = llSecond;
        this.layoutThird = llThird;
        this.relativeLayout = rlProgress;
        this.scrollView = sv;
        // Field names follow argument position, not id: textZero1, textZero2 and textZero3 become
        // textFirst, textSecond and textThird, so textSecond is the textZero2 view.
        this.textFirst = textZero1;
        this.textSecond = textZero2;
        this.textThird = textZero3;
    }
    public final LineChart lineChart;
    public final CombinedChart combinedChart;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final RelativeLayout relativeLayout;
    public final ScrollView scrollView;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;

}
