/*
 * Decodes the request's image into a BitmapDrawable within one BitmapFactory.Options instance. A
 * bounds-only decode first reads the size, MIME type and config, and EXIF orientation may then be
 * read. Config, sample size and density scaling are chosen next, and the real decode runs last.
 * Both early reads use peeked views of a single buffered source, so the full decode still starts
 * from the first byte. Mirrored or rotated results are redrawn upright through a Matrix onto a new
 * bitmap. The result reports whether sampling or density scaling changed the size.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import app.image.AllowedConfigs
import app.image.BitmapConfigs
import coil.decode.b_2
import coil.decode.ResourceMetadata as g_2
import coil.size.Scale
import exif.ExifReader
import okio.BufferedSource
import okio.buffer
import ui.size.Size
import kotlin.math.roundToInt

/**
 * Each call fetches the source from the request anew and keeps its options local, so calls share
 * no decode state.
 */
class BitmapDecodeInvoker(private val request: b_2) :
    () -> DecodeResult {
    override fun invoke(): DecodeResult {
        return BitmapFactory.Options().run {
            val upstreamSource = request.a.e()
            val catchingSource = b_2.a_2(upstreamSource)
            val source = catchingSource.buffer()
            run {
                inJustDecodeBounds = true
                // Decoding from a peek sets outWidth, outHeight, outMimeType and outConfig without
                // consuming the buffered bytes that the real decode needs.
                BitmapFactory.decodeStream(source.peek().inputStream(), null, this)
                // If the wrapping source holds a throwable in s, it is thrown before the options
                // are reused; the same check follows the EXIF read and the final decode.
                catchingSource.s?.let { throw it }
                inJustDecodeBounds = false
            }
            val mimeType = outMimeType
            val mimeTypeIsSupported =
                mimeType != null && mimeType in ExifMimeTypes.supported
            // The ordinal picks when EXIF is read: 0 never, 1 only for MIME types in
            // ExifMimeTypes.supported, 2 always.
            var exifInfo = when (request.d.ordinal) {
                0 -> ExifInfo.DEFAULT
                1 -> {
                    if (mimeTypeIsSupported) {
                        readExifInfo(source)
                    } else {
                        ExifInfo.DEFAULT
                    }
                }
                2 -> readExifInfo(source)
                else -> throw NoWhenBranchMatchedException()
            }
            catchingSource.s?.let { throw it }
            inMutable = false
            if (Build.VERSION.SDK_INT >= 26) {
                request.b.colorSpace?.let { inPreferredColorSpace = it }
            }
            inPremultiplied = request.b.premultipliedAlpha
            val orientation = exifInfo.rotationDegrees
            var config = request.b.config
            // The matrix transform below draws into a software Canvas, so a rotated or mirrored
            // image turns a null or hardware config into ARGB_8888.
            if ((exifInfo.flipHorizontally || orientation > 0) &&
                (config == null || BitmapConfigs.isHardware(config))) {
                config = Bitmap.Config.ARGB_8888
            }
            // JPEG carries no alpha, so when this is allowed ARGB_8888 drops to RGB_565, which
            // halves the bytes per pixel.
            if (request.b.allowRgb565 && config == Bitmap.Config.ARGB_8888 && outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // On API 26+, outConfig from the bounds pass reflects the source, and an RGBA_F16
            // source stays F16 unless HARDWARE was requested.
            inPreferredConfig =
                if (Build.VERSION.SDK_INT >= 26 && outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
            val metadata = request.a.d()
            // With a g_2 and Size.ZERO, no sampling happens, and BitmapFactory scales by the ratio
            // inTargetDensity/inDensity, from metadata.density to the display density.
            if (metadata is g_2 && request.b.size == Size.ZERO) {
                inSampleSize = 1
                inScaled = true
                val density = metadata.density
                inDensity = density
                inTargetDensity = request.b.context.resources.displayMetrics.densityDpi
            } else {
                val srcWidth = outWidth
                val srcHeight = outHeight
                // Width and height are swapped for 90 or 270 degrees, so the target is compared
                // with the upright image.
                val isSwapped = orientation == 90 || orientation == 270
                val inWidth = if (isSwapped) srcHeight else srcWidth
                val inHeight = if (isSwapped) srcWidth else srcHeight
                if (inWidth > 0 && inHeight > 0) {
                    // Calculate the target width/height for the output image based on the dst size.
                    val isFullSize = request.b.size == Size.ZERO
                    val dstScale = request.b.scale // FIT or FILL
                    val dstWidth = if (isFullSize) inWidth else AllowedConfigs.getDimension(request.b.size.width, dstScale)
                    val dstHeight = if (isFullSize) inHeight else AllowedConfigs.getDimension(request.b.size.height, dstScale)
                    // Calculate the image's sample size.
                    val widthFactor = inWidth / dstWidth
                    val heightFactor = inHeight / dstHeight
                    val sampleSize = when (dstScale) {
                        // Example, 4000x3000 into 1000x1000 gives factors 4 and 3. FIT takes
                        // highestOneBit(4)=4 and FILL takes highestOneBit(3)=2, so sampling never
                        // shrinks below the target on the side that governs.
                        Scale.FILL -> Integer.highestOneBit(minOf(widthFactor, heightFactor))
                        Scale.FIT -> Integer.highestOneBit(maxOf(widthFactor, heightFactor))
                    }.coerceAtLeast(1)
                    inSampleSize = sampleSize
                    val sampledWidth = inWidth / sampleSize.toDouble()
                    val sampledHeight = inHeight / sampleSize.toDouble()
                    // Calculate any necessary scaling that needs to be applied after decoding.
                    var scaleFactor = when (dstScale) {
                        Scale.FILL -> maxOf(
                            dstWidth / sampledWidth,
                            dstHeight / sampledHeight
                        )
                        Scale.FIT -> Math.min(
                            dstWidth / sampledWidth,
                            dstHeight / sampledHeight
                        )
                    }
                    // With inexact size allowed, upscaling is skipped, so the bitmap never grows
                    // past its sampled size.
                    if (request.b.allowInexactSize && scaleFactor > 1) {
                        scaleFactor = 1.0
                    }
                    inScaled = scaleFactor != 1.0
                    if (inScaled) {
                        // The factor is encoded as the ratio inTargetDensity/inDensity, with
                        // Integer.MAX_VALUE on one side for precision; a factor of 2 gives
                        // inDensity of about 1073741824.
                        if (scaleFactor > 1) {
                            inDensity = (Integer.MAX_VALUE / scaleFactor).roundToInt()
                            inTargetDensity = Integer.MAX_VALUE
                        } else {
                            inDensity = Integer.MAX_VALUE
                            inTargetDensity = (Integer.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    // Non-positive bounds mean the size is unknown, so the image is decoded as is,
                    // with no sampling or scaling.
                    inSampleSize = 1
                    inScaled = false
                }
            }
            // use closes the buffered source after this final decode, so nothing can read it
            // afterwards.
            var outBitmap: Bitmap? = source.use {
                BitmapFactory.decodeStream(it.inputStream(), null, this)
            }
            catchingSource.s?.let { throw it }
            checkNotNull(outBitmap) {
                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
            }
            // Tagging the bitmap with the display density makes the BitmapDrawable report its
            // pixel size unchanged.
            outBitmap.density = request.b.context.resources.displayMetrics.densityDpi
            if (exifInfo.flipHorizontally || orientation > 0) {
                val matrix = Matrix()
                val cx = outBitmap.width / 2f
                val cy = outBitmap.height / 2f
                if (exifInfo.flipHorizontally) {
                    matrix.postScale(-1f, 1f, cx, cy)
                }
                if (orientation > 0) {
                    matrix.postRotate(orientation.toFloat(), cx, cy)
                }
                val oldWidth = outBitmap.width.toFloat()
                val oldHeight = outBitmap.height.toFloat()
                val rotatedBounds = RectF(
                    /* l = */ 0F,
                    /* t = */ 0F,
                    /* r = */ oldWidth,
                    /* b = */ oldHeight
                )
                // Example: rotating 400x300 by 90 degrees about (200,150) maps the bounds to left
                // 50, top -50, so the translate shifts by (-50, 50) into a new 300x400 bitmap.
                matrix.mapRect(rotatedBounds)
                if (rotatedBounds.left != 0F || rotatedBounds.top != 0F) {
                    matrix.postTranslate(-rotatedBounds.left, -rotatedBounds.top)
                }
                val transformedBitmap: Bitmap = when {
                    orientation == 90 || orientation == 270 -> {
                        Bitmap.createBitmap(outBitmap.height, outBitmap.width, outBitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    else -> {
                        Bitmap.createBitmap(outBitmap.width, outBitmap.height, outBitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                }
                Canvas(transformedBitmap).drawBitmap(outBitmap, matrix, PaintHolder.paint)
                // The decoded bitmap is recycled once drawn, and only the transformed copy is
                // returned.
                outBitmap.recycle()
                outBitmap = transformedBitmap
            }
            DecodeResult(
                drawable = BitmapDrawable(request.b.context.resources, outBitmap),
                isSampled = inSampleSize > 1
                        || inScaled
            )
        }
    }

    private fun readExifInfo(source: BufferedSource): ExifInfo {
        // Peeking keeps the EXIF read from consuming bytes that the final decode still needs.
        val reader = ExifReader(ExifInputStream(source.peek().inputStream()))
        // Orientations 2, 4, 5 and 7 are mirrored; 1 is the default.
        val exifOrientation = reader.getIntAttribute(1, "Orientation")
        val flipHorizontally = exifOrientation == 2 || exifOrientation == 7 || exifOrientation == 4 || exifOrientation == 5
        // Combined with the flip flag, 4 means a flip plus 180, 5 a flip plus 270 and 7 a flip
        // plus 90.
        val rotationDegrees = when (reader.getIntAttribute(1, "Orientation")) {
            3, 4 -> 180
            5, 8 -> 270
            6, 7 -> 90
            else -> 0
        }
        return ExifInfo(rotationDegrees, flipHorizontally)
    }
}
