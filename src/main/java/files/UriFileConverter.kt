package files

import android.net.Uri
import java.io.File

/**
 * Converts this uri to a file.
 *
 * Assumes this is a local fileURI and will throw exception if it is not the case
 *
 * @return The [java.io.File] representation of this [android.net.Uri].
 */
fun Uri.toFile(): File {
    // Content or http uris have no local path, so they are rejected rather than mapped to a wrong
    // file.
    require(this.scheme == "file") {
        "Uri lacks 'file' scheme: $this"
    }
    // A file uri can still lack a path, for example an opaque one.
    val path = requireNotNull(this.path) {
        "Uri path is null: $this"
    }
    return File(path)
}
