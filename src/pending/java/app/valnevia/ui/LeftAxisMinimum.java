/*
 * Implements a from c_2 by returning the C field of the left axis of the LineChart given at
 * construction.
 */
package app.valnevia.ui;

import W3.c_2;

import com.github.mikephil.charting.charts.LineChart;

public final class LeftAxisMinimum implements c_2 {

    public final LineChart lineChart;

    public LeftAxisMinimum(final LineChart lineChart) {
        this.lineChart = lineChart;
    }

    @Override
    public final float a(final Z3.e_2 dataSet, final LineChart chart) {
        // The dataSet and chart arguments are ignored; the value always comes from the stored
        // chart.
        float lowerLimit = lineChart.getAxisLeft().C;

        return lowerLimit;
    }

}
