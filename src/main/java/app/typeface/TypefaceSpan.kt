/*
 * Text span that draws and measures its text in a given typeface.
 */
package app.typeface

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(typeface: Typeface) : MetricAffectingSpan() {

    private
    val typeface: Typeface

    init {
        this.typeface = typeface
    }

    override
    /**
     * Drawing and measuring use the same typeface, so the measured width matches the drawn text.
     */
    fun updateDrawState(ds: TextPaint?) {
        ds!!.typeface = Typeface.create(typeface, Typeface.NORMAL)
    }

    override
    fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = Typeface.create(typeface, Typeface.NORMAL)
    }
}
