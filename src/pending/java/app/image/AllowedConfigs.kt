package app.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import coil.size.Scale
import imageloader.ViewAttachListener
import java.io.Closeable
import coil.size.Dimension

private val sdkInt = Build.VERSION.SDK_INT

/**
 * RGBA_F16 exists only from API 26, so older devices allow ARGB_8888 alone.
 */
internal val allowedConfigs = if (sdkInt >= 26) {
    arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
} else {
    arrayOf(Bitmap.Config.ARGB_8888)
}

/**
 * HARDWARE bitmaps exist only from API 26; earlier versions default to ARGB_8888.
 */
internal val defaultConfig =
    if (sdkInt >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

internal val emptyOkHttpObject = okhttp3.Headers.Builder().build()

/**
 * Only checked exceptions from close() are swallowed; runtime exceptions still propagate.
 */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {
    }
}

/** Strips fragment and query from [url] and looks up the MIME type of its file extension. */
internal fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
    if (url.isNullOrBlank()) {
        return null
    }
    val path = url.substringBefore('#').substringBefore('?')
    // Taking the text after the last '/' keeps dots in directory names out; "a.b/c.PNG?x=1#f"
    // gives "png", and a name without a dot gives "".
    return getMimeTypeFromExtension(path.substringAfterLast('/').substringAfterLast('.', "").lowercase())
}

/** Returns the listener kept in this view's tag, creating and registering one if there is none yet. */
internal fun View.getAttachListener(): ViewAttachListener {
    val tag = getTag(R.id.coil_disposable) as? ViewAttachListener

    // Checked again under the view's lock so concurrent first calls register just one listener.
    val listener: ViewAttachListener = tag ?: synchronized(this) {
        getTag(R.id.coil_disposable) as? ViewAttachListener ?: run {
            val newListener = ViewAttachListener()
            addOnAttachStateChangeListener(newListener)
            setTag(R.id.coil_disposable, newListener)
            newListener
        }
    }
    return listener
}

/** Whether this [Uri] is a file URI pointing into the app's assets. */
internal fun Uri.isAssetUri() = this.scheme == ContentResolver.SCHEME_FILE && (this.pathSegments.firstOrNull() == "android_asset")

internal fun Dimension.getDimension(scale: Scale): Int {
    return if (this is Dimension.Pixels) px
    else when (scale) {
        // A non-pixel dimension becomes an extreme value instead of a real size.
        Scale.FILL -> Integer.MIN_VALUE
        Scale.FIT -> Integer.MAX_VALUE
    }
}
