/*
 * Tints an image for the Coil loader by drawing the input onto a pooled bitmap of the same size
 * and config through a SRC_ATOP color filter. Transparent pixels stay transparent, while the rest
 * take the color.
 */
package com.commit451.coiltransformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import coil.bitmappool.BitmapPool
import coil.size.Size
import coil.transform.Transformation

/**
 * Changes the color of the bitmap
 */
class ColorFilterTransformation(
    private val color: Int
) : Transformation {

    override fun key(): String {
        // Putting the color in the key keeps cached results for different tints apart.
        return ColorFilterTransformation::class.java.name + "-" + color
    }

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val width = input.width
        val height = input.height

        val bitmap = pool.get(width, height, input.config)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(input, 0f, 0f, paint)

        return bitmap
    }
}
