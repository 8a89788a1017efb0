/*
 * Shared base settings for chart parts: enabled flag, offsets, typeface, dp-converted text size
 * and text color.
 */
package chart;

import android.graphics.Typeface;

import chartutil.ChartUtils;

public abstract class ChartComponent {
    public boolean enabled = true;
    public float xOffset = 5.0f;
    public float yOffset = 5.0f;
    public Typeface typeface = null;
    public float textSize = ChartUtils.convertDpToPixel(10.0f);
    public int textColor = -16777216;
}
