/*
 * Chart component that adds label text and its paint alignment.
 */
package chart;

import android.graphics.Paint;

public final class ChartLabel extends ChartComponent {
    public String label;
    public Paint.Align alignment;
}
