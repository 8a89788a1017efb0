// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by JitPack only, not by the registries
// here): only the members the app calls. It draws the data it is given as plain shapes (pie slices, lines, bars).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws each data set as a line through its points, filled down to the fill position when asked. */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    public LineData getLineData() { return mData; }

    @Override
    protected void drawChart(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() < 1) continue;
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY() * mAnimator.getPhaseY());
                if (i == 0) line.moveTo(x, y); else line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled()) {
                float fillY = getYChartMin();
                if (set instanceof LineDataSet && ((LineDataSet) set).getFillFormatter() != null) {
                    fillY = ((LineDataSet) set).getFillFormatter().getFillLinePosition(set, this);
                }
                Path fill = new Path(line);
                fill.lineTo(xToPixel(set.getEntryForIndex(set.getEntryCount() - 1).getX()), yToPixel(fillY));
                fill.lineTo(xToPixel(set.getEntryForIndex(0).getX()), yToPixel(fillY));
                fill.close();
                // This fill takes the line's colour at a fixed alpha of 60 and ignores the set's
                // fill drawable, unlike MPAndroidChart, which paints the fill drawable when one is
                // set.
                mFillPaint.setStyle(Paint.Style.FILL);
                mFillPaint.setColor(set.getColor(0));
                mFillPaint.setAlpha(60);
                canvas.drawPath(fill, mFillPaint);
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            mLinePaint.setColor(set.getColor(0));
            // Only the line is stroked; this stub draws no circles at the points, unlike
            // MPAndroidChart, which draws them by default.
            canvas.drawPath(line, mLinePaint);
        }
    }
}
