/*
 * Applies a PaintHolder's stroke settings to text as it is drawn, changing only how glyphs are
 * painted. BackupSettingsState switches the paint to plain fill. A SheetAction switches it to
 * stroke and copies its width, miter limit, join, cap and path effect.
 */
package app.text.span

import graphics.StrokeCaps
import graphics.StrokeJoins
import drawstyle.BackupSettingsState
import drawstyle.PaintHolder
import drawstyle.SheetAction

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class StrokeStyleSpan(val style: PaintHolder) : CharacterStyle(), UpdateAppearance {
  override fun updateDrawState(tp: TextPaint?) {
    tp?.apply {
      // Other PaintHolder kinds match no branch and leave the paint unchanged.
      when (this@StrokeStyleSpan.style) {
        BackupSettingsState -> {
          setStyle(Paint.Style.FILL)
        }
        is SheetAction -> {
          setStyle(Paint.Style.STROKE)
          strokeWidth = this@StrokeStyleSpan.style.strokeWidth
          strokeMiter = this@StrokeStyleSpan.style.strokeMiter
          // join values: 0 miter, 1 round, 2 bevel
          strokeJoin = when {
            // Checked in the order 1, 0, 2; a join that matches none of them falls back to MITER.
            StrokeJoins.matches(this@StrokeStyleSpan.style.join, 1) -> Paint.Join.ROUND
            StrokeJoins.matches(this@StrokeStyleSpan.style.join, 0) -> Paint.Join.MITER
            StrokeJoins.matches(this@StrokeStyleSpan.style.join, 2) -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
          }
          // cap values: 0 butt, 1 round, 2 square
          strokeCap = when {
            // Checked in the order 2, 1, 0; a cap that matches none of them falls back to BUTT.
            StrokeCaps.matches(this@StrokeStyleSpan.style.cap, 2) -> Paint.Cap.SQUARE
            StrokeCaps.matches(this@StrokeStyleSpan.style.cap, 1) -> Paint.Cap.ROUND
            StrokeCaps.matches(this@StrokeStyleSpan.style.cap, 0) -> Paint.Cap.BUTT
            else -> Paint.Cap.BUTT
          }
          // A null path effect clears any effect already on the paint.
          pathEffect = this@StrokeStyleSpan.style.pathEffect?.effect
        }
      }
    }
  }

}
