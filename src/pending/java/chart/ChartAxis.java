/*
 * Axis settings for a chart: label values, formatter, grid, axis line, limit lines and the
 * computed axis bounds. calcMinMax turns a data range into axisMinValue, axisMaxValue and
 * axisRange, using custom bounds when their flags are set and padding otherwise. Labels come from
 * the entries array through getValueFormatter, which lazily creates or replaces a decimal
 * formatter.
 */
package chart;

import android.graphics.Color;

import chartutil.ChartUtils;

import formatter.AxisLabelFormatter;
import formatter.DecimalLabelFormatter;

import java.util.ArrayList;

public abstract class ChartAxis extends ChartComponent {
    public AxisLabelFormatter valueFormatter;
    public int entryCount;
    public int decimals;
    public final int gridColor = Color.GRAY;
    public final float gridLineWidth = 1.0f;
    public int axisLineColor = Color.GRAY;
    public final float axisLineWidth = 1.0f;
    public float[] entries = new float[0];
    public int labelCount = 6;
    public float granularity = 1.0f;
    public boolean granularityEnabled = false;
    public boolean forceLabels = false;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public final boolean drawLabels = true;
    public final boolean drawLimitLines = true;
    public float spaceMin = 0.0f;
    public float spaceMax = 0.0f;
    public boolean customMinSet = false;
    public boolean customMaxSet = false;
    public float axisMaxValue = 0.0f;
    public float axisMinValue = 0.0f;
    public float axisRange = 0.0f;
    public final ArrayList limitLines;

    public ChartAxis() {
        // Text size and offsets are converted from dp, replacing the raw 5.0 offsets inherited
        // from the base.
        this.textSize = ChartUtils.convertDpToPixel(10.0f);
        this.xOffset = ChartUtils.convertDpToPixel(5.0f);
        this.yOffset = ChartUtils.convertDpToPixel(5.0f);
        this.limitLines = new ArrayList();
    }

    /**
     * Computes the axis range from the data range, honouring custom bounds and
     * widening an empty range by one on each side.
     */
    public void calcMinMax(float dataMin, float dataMax) {
        float min;
        float max;
        float adjustedMin;
        // A custom bound is read from the same field this method writes back, so a set flag keeps
        // reusing the last stored value.
        if (this.customMinSet) {
            min = this.axisMinValue;
        } else {
            min = dataMin - this.spaceMin;
        }
        if (this.customMaxSet) {
            max = this.axisMaxValue;
        } else {
            max = dataMax + this.spaceMax;
        }
        // Example: data from 5 to 5 with no padding or custom bounds gives 4 to 6 with range 2;
        // data from 2 to 8 with padding 1 gives 1 to 9 with range 8.
        if (Math.abs(max - min) == 0.0f) {
            max += 1.0f;
            adjustedMin = min - 1.0f;
        } else {
            adjustedMin = min;
        }
        this.axisMinValue = adjustedMin;
        this.axisMaxValue = max;
        this.axisRange = Math.abs(max - adjustedMin);
    }

    public final String getFormattedLabel(int i) {
        float[] values = this.entries;
        // Out-of-range indexes, including any index into an empty entries array, yield an empty
        // string.
        if (i < 0 || i >= values.length) {
            return "";
        }
        return getValueFormatter().format(this.entries[i]);
    }

    public final String getLongestLabel() {
        String str = "";
        for (int i = 0; i < this.entries.length; i++) {
            String formattedLabel = getFormattedLabel(i);
            // Lengths are compared in characters, and on a tie the earlier label is kept.
            if (formattedLabel != null && str.length() < formattedLabel.length()) {
                str = formattedLabel;
            }
        }
        return str;
    }

    /**
     * Returns the formatter, creating a decimal one when none is set or the
     * current decimal one uses a different number of digits.
     */
    public final AxisLabelFormatter getValueFormatter() {
        AxisLabelFormatter formatter = this.valueFormatter;
        if (formatter == null) {
            this.valueFormatter = new DecimalLabelFormatter(this.decimals);
        } else if ((formatter instanceof DecimalLabelFormatter) && ((DecimalLabelFormatter) formatter).digits != this.decimals) {
            this.valueFormatter = new DecimalLabelFormatter(this.decimals);
        }
        return this.valueFormatter;
    }
}
