/*
 * Plays two roles around one untyped target. As a success listener it passes the result to the
 * target cast to CurrentLocationCallback. As c_2 it reads the C field of the left axis of the
 * target cast to LineChart, so each method needs a target of its own type.
 */
package app.valnevia.ui;

import W3.c_2;

import com.github.mikephil.charting.charts.LineChart;

import app.location.callback.CurrentLocationCallback;
import app.tasks2.ResultSuccessListener;

public final class ForwardingSuccessCallback implements ResultSuccessListener, c_2 {

    public final Object target;

    public ForwardingSuccessCallback(final Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess(final Object result) {

        ((CurrentLocationCallback)target).invoke(result);

    }

    @Override
    public float a(final Z3.e_2 dataSet, final LineChart chart) {
        // The dataSet and chart arguments are not read; only the target's left axis is used.
        float lowerLimit = ((LineChart)target).getAxisLeft().C;

        return lowerLimit;
    }
}
