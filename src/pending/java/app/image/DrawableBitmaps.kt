/*
 * Turns a drawable into a bitmap of a requested config and size. A BitmapDrawable whose bitmap
 * already has the usable config is returned unchanged when size is ignored or the scale factor is
 * exactly 1. Otherwise a new bitmap is sized from the drawable's dimensions times the factor from
 * BitmapScaling, and the drawable is drawn onto it. A null or unsupported config becomes
 * ARGB_8888.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.bitmap.BitmapScaling
import coil.size.Scale
import kotlin.math.roundToInt
import ui.size.Size

internal fun Drawable.toBitmap(
    config: Bitmap.Config?,
    size: Size,
    scale: Scale,
    ignoreSize: Boolean,
): Bitmap {
    if (this is BitmapDrawable) {
        val b = this.bitmap
        // If the bitmap is already the correct size return it now.
        val safeConfig = if (config != null && !BitmapConfigs.isUnsupported(config)) config else Bitmap.Config.ARGB_8888
        if (b.config == safeConfig) {
            if (ignoreSize) {
                return b
            } else {
                val iw = b.width
                val ih = b.height
                // With Size.ZERO the bitmap's own size is the target. Otherwise a pixel dimension
                // is used as is, and any other dimension becomes Int.MIN_VALUE for FILL or
                // Int.MAX_VALUE for FIT.
                val dw = if (size == Size.ZERO) b.width else size.width.getDimension(scale)
                val dh = if (size == Size.ZERO) b.height else size.height.getDimension(scale)
                val k = BitmapScaling.scaleFactor(iw, ih, dw, dh, scale)
                if (k == 1.0) return b
            }
        }
    }

    // Create a new Bitmap that matches the target size and config.
    val mutDrawable = mutate()
    val iw = allowedConfigs.takeIf { mutDrawable is BitmapDrawable }
        ?.let { (mutDrawable as BitmapDrawable).bitmap }
        ?.let { it.width } ?: mutDrawable.intrinsicWidth
    // A zero or negative width, as reported by a drawable without an intrinsic size, becomes 512.
    val dw = iw.takeIf { it > 0 } ?: 512
    val ih = allowedConfigs.takeIf { mutDrawable is BitmapDrawable }
        ?.let { (mutDrawable as BitmapDrawable).bitmap }
        ?.let { it.height } ?: mutDrawable.intrinsicHeight
    val dh = ih.takeIf { it > 0 } ?: 512
    val multiplier = BitmapScaling.scaleFactor(
        dw,
        dh,
        if (size == Size.ZERO) dw else size.width.getDimension(scale),
        if (size == Size.ZERO) dh else size.height.getDimension(scale),
        scale,
    )
    // A factor of 0.5 on a 512 by 512 source gives a 256 by 256 bitmap.
    val scaledWidth = (dw * multiplier).roundToInt()
    val scaledHeight = (multiplier * dh).roundToInt()
    val safeConfig = if (config == null || BitmapConfigs.isUnsupported(config)) Bitmap.Config.ARGB_8888 else config
    val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, safeConfig)

    // Draw the drawable onto the bitmap.
    val left = mutDrawable.bounds.left
    val top = mutDrawable.bounds.top
    val right = mutDrawable.bounds.right
    val bottom = mutDrawable.bounds.bottom
    mutDrawable.setBounds(0, 0, scaledWidth, scaledHeight)
    mutDrawable.draw(Canvas(bitmap))
    mutDrawable.setBounds(left, top, right, bottom)

    return bitmap
}
