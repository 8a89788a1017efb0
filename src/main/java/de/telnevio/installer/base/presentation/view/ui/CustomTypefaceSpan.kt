/*
 * Span that makes both text measuring and drawing use the given font in the given style, so the
 * laid-out text matches what is drawn.
 */
package de.telnevio.installer.base.presentation.view.ui

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Style a [android.widget.TextView] with a custom [Typeface]. */
class CustomTypefaceSpan(val font: Typeface?, private val style: Int = Typeface.NORMAL) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        update(textPaint)
    }

    override fun updateDrawState(textPaint: TextPaint?) {
        update(textPaint)
    }

    private fun update(textPaint: TextPaint?) {
        // With a null font, Typeface.create uses the default family in the requested style.
        val tf = Typeface.create(font, style)
        textPaint!!.typeface = tf
    }

}
