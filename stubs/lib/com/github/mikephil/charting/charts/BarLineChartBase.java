// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by JitPack only, not by the registries
// here): only the members the app calls. It draws the data it is given as plain shapes (pie slices, lines, bars).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * A chart with x and y axes. The x range is the data's (or the x axis' minimum/maximum when set,
 * widened by its spaceMin/spaceMax), the y range the left axis' minimum (or the data's) up to the
 * data's maximum; the axes are drawn as lines along the bottom and the left of the content area.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private boolean mPinchZoom = false;
    private boolean mDrawGridBackground = false;
    private boolean mDoubleTapToZoom = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoom = enabled; }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public float getXChartMin() {
        float min = Float.isNaN(mXAxis.getAxisMinimum()) ? (mData != null ? mData.getXMin() : 0f) : mXAxis.getAxisMinimum();
        return min - mXAxis.getSpaceMin();
    }

    public float getXChartMax() {
        float max = Float.isNaN(mXAxis.getAxisMaximum()) ? (mData != null ? mData.getXMax() : 1f) : mXAxis.getAxisMaximum();
        max += mXAxis.getSpaceMax();
        return max > getXChartMin() ? max : getXChartMin() + 1f;
    }

    public float getYChartMin() {
        return Float.isNaN(mAxisLeft.getAxisMinimum()) ? (mData != null ? Math.min(0f, mData.getYMin()) : 0f) : mAxisLeft.getAxisMinimum();
    }

    public float getYChartMax() {
        float max = Float.isNaN(mAxisLeft.getAxisMaximum()) ? (mData != null ? mData.getYMax() : 1f) : mAxisLeft.getAxisMaximum();
        return max > getYChartMin() ? max : getYChartMin() + 1f;
    }

    /** The pixel x of value x in the content area. */
    public float xToPixel(float x) {
        return mViewPortHandler.contentLeft() + (x - getXChartMin()) / (getXChartMax() - getXChartMin()) * mViewPortHandler.contentWidth();
    }

    /** The pixel y of value y in the content area (up is larger). */
    public float yToPixel(float y) {
        return mViewPortHandler.contentBottom() - (y - getYChartMin()) / (getYChartMax() - getYChartMin()) * mViewPortHandler.contentHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mXAxis.isEnabled()) {
            mAxisPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisPaint);
        }
        if (mAxisLeft.isEnabled()) {
            mAxisPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mAxisPaint);
        }
    }
}
