// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by JitPack only, not by the registries
// here): only the members the app calls. It draws the data it is given as plain shapes (pie slices, lines, bars).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each bar as a rectangle from the y axis' minimum up to its value, barWidth wide around its x. */
public class BarChartRenderer extends DataRenderer {
    protected final BarDataProvider mChart;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null || !(mChart instanceof BarLineChartBase)) return;
        BarLineChartBase<?> chart = (BarLineChartBase<?>) mChart;
        float half = data.getBarWidth() / 2f;
        RectF bar = new RectF();
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float base = chart.yToPixel(chart.getYChartMin());
                float top = chart.yToPixel(e.getY() * mAnimator.getPhaseY());
                bar.set(chart.xToPixel(e.getX() - half), Math.min(top, base), chart.xToPixel(e.getX() + half), Math.max(top, base));
                mRenderPaint.setColor(set.getColor(i));
                drawBar(c, bar, mRenderPaint);
            }
        }
    }

    /** One bar; a subclass may give it another shape. */
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }
}
