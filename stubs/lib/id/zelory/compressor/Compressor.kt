/*
 * Stands in for the Compressor library (id.zelory:compressor 2.x, JCenter only; Maven Central serves
 * 3.x, whose API is another), with the members the planning project's image upload calls: the
 * photo is scaled down to at most 612 x 816 pixels (the library's defaults) and written as JPEG of
 * the set quality into the app's cache (images/<name>), as the library does.
 */
package id.zelory.compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException

class Compressor(context: Context) {
    private val destination = File(context.cacheDir, "images")
    private var quality = 80

    fun setQuality(quality: Int): Compressor = apply { this.quality = quality }

    @Throws(IOException::class)
    fun compressToFile(imageFile: File): File {
        val bytes = imageFile.readBytes()
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= MAX_WIDTH && bounds.outHeight / (sample * 2) >= MAX_HEIGHT) sample *= 2
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("Not an image: $imageFile")
        val scale = minOf(1f, MAX_WIDTH.toFloat() / bitmap.width, MAX_HEIGHT.toFloat() / bitmap.height)
        val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        destination.mkdirs()
        val file = File(destination, imageFile.name)
        file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return file
    }

    private companion object {
        const val MAX_WIDTH = 612
        const val MAX_HEIGHT = 816
    }
}
