package hw.code.learningcloud.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Axis labels as whole numbers followed by a fixed suffix, e.g. 40 with "%" gives "40%".
 */
public class SuffixAxisFormatter extends ValueFormatter {

    public final String suffix;

    public SuffixAxisFormatter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value) {
        return Math.round(value) + suffix;
    }
}
