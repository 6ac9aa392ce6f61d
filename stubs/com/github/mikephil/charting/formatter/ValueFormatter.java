// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.formatter.ValueFormatter): turns values and
// axis positions into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    private static final DecimalFormat FORMAT = new DecimalFormat("###,###,##0.0");

    /** The text for a value; the default shows one decimal. */
    public String getFormattedValue(float value) {
        return FORMAT.format(value);
    }

    /** The label of an axis position; the default uses getFormattedValue. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
