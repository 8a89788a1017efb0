/*
 * Turns file URIs and scheme-less absolute paths into File objects and returns null for asset
 * URIs, other schemes and relative paths. A file URI uses its decoded path, while a scheme-less
 * URI uses the whole URI string as the path.
 */
package app.uri

import android.net.Uri
import B3.AllowedConfigs
import imageloader.ImageOptions
import java.io.File

/**
 * Converts a file [Uri] to a [File].
 */
class FileUriMapper : UriMapper<Uri, File> {
    override fun map(data: Uri, options: ImageOptions): File? {
        return when {
            AllowedConfigs.isAssetUri(data) -> null
            data.scheme == null || data.scheme == "file" -> {
                val path = data.path.orEmpty()
                // An absolute path with at least one segment is required, so a bare "/" has no
                // segments and maps to null.
                if (path.startsWith('/') &&
                    data.pathSegments.firstOrNull() != null
                ) {
                    if (data.scheme == "file") {
                        data.path?.let(::File)
                    } else {
                        File(data.toString())
                    }
                } else {
                    null
                }
            }
            else -> null
        }
    }
}
