// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.data.BarDataSet).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private List<Fill> fills;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Per-bar fills, used in turn; they replace the plain color. */
    public void setFills(List<Fill> fills) {
        this.fills = fills;
    }

    public List<Fill> getFills() {
        return fills;
    }
}
