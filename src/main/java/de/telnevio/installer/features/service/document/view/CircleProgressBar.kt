/*
 * Draws a thin circular track with a progress arc on top of it. onSizeChanged works out the
 * centre, the radius and the reusable arc bounds from the view's size. onDraw draws the full
 * circle and then an arc whose sweep is progress times 360 degrees. Assigning progress triggers a
 * redraw, so a value of 1 fills the ring.
 */
package de.telnevio.installer.features.service.document.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import de.telnevio.installer.R

class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs, 0) {

    /**
     * A 1dp stroke converted to pixels with the system density; at density 2 it is 2px.
     */
    private val strokeWidth = 1f * Resources.getSystem().displayMetrics.density

    private val trackPaint = Paint().apply {
        color = context.getColor(R.color.progress_bar_background)
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressBar.strokeWidth
        isAntiAlias = true
    }

    private val progressPaint = Paint().apply {
        color = context.getColor(R.color.progress_bar_foreground)
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressBar.strokeWidth
        isAntiAlias = true
    }

    /**
     * Filled once per size change so onDraw allocates nothing.
     */
    private val arcBounds = RectF()

    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    /**
     * Not clamped: values above 1 sweep past a full turn, and negative values sweep
     * counter-clockwise.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(centerX, centerY, radius, trackPaint)
        // The arc starts at the top and sweeps clockwise by the progress fraction.
        canvas.drawArc(arcBounds, 270f, progress * 360f, false, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        centerX = w / 2f
        centerY = h / 2f
        // Only the width sets the radius, less 3dp and one stroke width; height affects only
        // centerY. With w=100 and density 2, this gives (100-6)/2-2 = 45.
        radius = (w - 3f * Resources.getSystem().displayMetrics.density) / 2f - strokeWidth
        arcBounds.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius,
        )
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
