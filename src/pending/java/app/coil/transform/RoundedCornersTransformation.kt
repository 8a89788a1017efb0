/*
 * Draws a bitmap into a new bitmap, rounding each corner with its own radius. The target size is
 * worked out first. The source is then scaled to fill that size and centred through a bitmap
 * shader, and the shader paints a rounded-rectangle path covering the whole output. The four radii
 * are fixed at construction and alone decide the cache key, equality and hash code.
 */
package app.coil.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import coil.decode.DecodeUtils
import coil.size.Dimension
import coil.size.Scale
import ui.size.Size
import kotlin.math.roundToInt

/**
 * A [Transformation] that rounds the corners of an image.
 */
class RoundedCornersTransformation @JvmOverloads constructor(
    private val topLeftRadius: Float = 0f,
    private val topRightRadius: Float = 0f,
    private val bottomLeftRadius: Float = 0f,
    private val bottomRightRadius: Float = 0f,
) : Transformation {

    /**
     * A negative radius makes construction throw IllegalArgumentException.
     */
    init {
        require(
            topLeftRadius >= 0 &&
                topRightRadius >= 0 &&
                bottomLeftRadius >= 0 &&
                bottomRightRadius >= 0,
        ) {
            "All radii must be >= 0."
        }
    }

    /**
     * Instances with the same four radii share a key, and any change to a radius gives a new one.
     */
    override val cacheKey: String = "${javaClass.name}-$topLeftRadius,$topRightRadius,$bottomLeftRadius,$bottomRightRadius"

    override fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // Size.ORIGINAL keeps the input's dimensions, and two pixel dimensions are used exactly as
        // given, even if that changes the aspect ratio.
        val scaledDivided = if (size == Size.ORIGINAL) {
            input.width to input.height
        } else {
            val dstWidthDimension = size.width
            val dstHeightDimension = size.height
            if (dstWidthDimension is Dimension.Pixels && dstHeightDimension is Dimension.Pixels) {
                dstWidthDimension.px to dstHeightDimension.px
            } else {
                // When a side is not in pixels it is passed as Int.MIN_VALUE, so its ratio is
                // negative and FILL's larger ratio comes from the pixel side. For example, a
                // 200x100 input with a width of 100 px gives 0.5 and an output of 100x50.
                val scale = DecodeUtils.computeSizeMultiplier(
                    input.width,
                    input.height,
                    if (dstWidthDimension is Dimension.Pixels) dstWidthDimension.px else Int.MIN_VALUE,
                    if (dstHeightDimension is Dimension.Pixels) dstHeightDimension.px else Int.MIN_VALUE,
                    Scale.FILL,
                )
                (input.width * scale).roundToInt() to (input.height * scale).roundToInt()
            }
        }
        val (outWidth, outHeight) = scaledDivided

        // When the input reports no config, ARGB_8888 is used.
        val output = Bitmap.createBitmap(outWidth, outHeight, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // The canvas is cleared to transparent so everything outside the rounded path stays
        // transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // Draw the rounded corners.
        val matrix = Matrix()
        // The FILL multiplier is taken again, now against the final output, so the scaled input
        // covers both output sides. For example, 200x100 into 100x100 gives max(0.5, 1.0) = 1.0.
        val widthMultiplier = DecodeUtils.computeSizeMultiplier(
            input.width,
            input.height,
            outWidth,
            outHeight,
            Scale.FILL,
        )

        val widthScale = widthMultiplier.toFloat()
        // These offsets centre the scaled input and crop the overflow evenly. In the example, dx =
        // (100 - 200) / 2 = -50 and dy = 0.
        val dx = (outWidth - input.width * widthScale) / 2
        val dy = (outHeight - input.height * widthScale) / 2
        matrix.setTranslate(dx, dy)
        // preScale runs before the translate, so each source point maps to x * scale + dx, y *
        // scale + dy.
        matrix.preScale(widthScale, widthScale)

        // CLAMP repeats edge pixels wherever the scaled image would fall short of the output.
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        paint.shader = shader

        // addRoundRect reads x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, which is why bottom-right comes before bottom-left.
        val roundedRectangle = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius,
        )
        // The path spans the whole output, so only the corner arcs are left transparent.
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val roundedPath = Path().apply { addRoundRect(rect, roundedRectangle, Path.Direction.CW) }
        canvas.drawPath(roundedPath, paint)

        return output
    }

    /**
     * Two instances are equal when all four radii match, which mirrors the cache key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RoundedCornersTransformation &&
            topLeftRadius == other.topLeftRadius &&
            topRightRadius == other.topRightRadius &&
            bottomLeftRadius == other.bottomLeftRadius &&
            bottomRightRadius == other.bottomRightRadius
    }

    /**
     * The hash combines the same four radii in the same order as equals, using the usual 31
     * multiplier.
     */
    override fun hashCode(): Int {
        var result = topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        return result
    }
}
