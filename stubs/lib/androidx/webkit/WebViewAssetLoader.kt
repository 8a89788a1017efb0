/*
 * Stands in for androidx.webkit's WebViewAssetLoader (androidx.webkit:webkit), which no registry here
 * serves: only the members PdfViewerFragment (app.documentation.ui) calls — Builder().addPathHandler(path,
 * handler).build(), AssetsPathHandler(context) and shouldInterceptRequest(Uri).
 * As the library does: a request https://appassets.androidplatform.net<prefix><file> (the default domain;
 * plain http is not handled) whose path starts with a registered prefix is answered by that prefix's
 * handler; AssetsPathHandler answers from the app's assets with a MIME type from the file's extension.
 * Any other request gives null, so the WebView loads it itself.
 */
package androidx.webkit

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceResponse
import java.io.IOException
import java.net.URLConnection

class WebViewAssetLoader private constructor(private val handlers: List<Pair<String, PathHandler>>) {

    /** Answers the requests under one path prefix; null lets the next handler (or the WebView) try. */
    fun interface PathHandler {
        fun handle(path: String): WebResourceResponse?
    }

    /** Serves the files of the app's assets folder (path relative to it). */
    class AssetsPathHandler(private val context: Context) : PathHandler {
        override fun handle(path: String): WebResourceResponse? = try {
            WebResourceResponse(guessMimeType(path), null, context.assets.open(path.removePrefix("/")))
        } catch (e: IOException) {
            // As the library: an asset that is not there gives an empty response, not a fall-through.
            WebResourceResponse(null, null, null)
        }
    }

    class Builder {
        private val handlers = mutableListOf<Pair<String, PathHandler>>()

        /** [path] is the prefix, starting and ending with '/', e.g. "/assets/". */
        fun addPathHandler(path: String, handler: PathHandler): Builder {
            require(path.startsWith("/") && path.endsWith("/")) { "Path should start and end with a slash: $path" }
            handlers += path to handler
            return this
        }

        fun build(): WebViewAssetLoader = WebViewAssetLoader(handlers.toList())
    }

    fun shouldInterceptRequest(url: Uri): WebResourceResponse? {
        if (url.scheme != "https" || url.authority != DEFAULT_DOMAIN) return null
        val path = url.path ?: return null
        for ((prefix, handler) in handlers) {
            if (!path.startsWith(prefix)) continue
            handler.handle(path.substring(prefix.length))?.let { return it }
        }
        return null
    }

    companion object {
        const val DEFAULT_DOMAIN = "appassets.androidplatform.net"

        private val MIME_TYPES = mapOf(
            "html" to "text/html", "htm" to "text/html", "js" to "text/javascript", "mjs" to "text/javascript",
            "css" to "text/css", "json" to "application/json", "pdf" to "application/pdf", "wasm" to "application/wasm",
            "svg" to "image/svg+xml", "png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg",
            "gif" to "image/gif", "webp" to "image/webp", "bcmap" to "application/octet-stream",
            "ttf" to "font/ttf", "otf" to "font/otf", "woff" to "font/woff", "woff2" to "font/woff2",
        )

        /** The MIME type for [path]'s extension; text/plain when it is not known (as the library). */
        internal fun guessMimeType(path: String): String =
            MIME_TYPES[path.substringAfterLast('/').substringAfterLast('.', "").lowercase()]
                ?: URLConnection.guessContentTypeFromName(path)
                ?: "text/plain"
    }
}
