/*
 * Resolves a named android.resource URI into one that carries the numeric resource id, using the
 * Resources of the named package obtained from the package manager of the context in the options.
 * A URI without that scheme, without a non-blank authority or without exactly two path segments
 * maps to null. An unknown resource name throws.
 */
package app.uri

import android.content.res.Resources
import android.net.Uri
import imageloader.ImageOptions

/**
 * Maps [Uri]s in the form 'android.resource://package_name/res_type/res_name'
 * to a [Uri] containing the resolved resource id, e.g.
 * 'android.resource://package_name/2131165261'.
 */
internal class AndroidResourceUriMapper : UriMapper<Uri, Uri> {
    override fun map(data: Uri, options: ImageOptions): Uri? = when {
        data.scheme != "android.resource" -> null
        data.authority.isNullOrBlank() -> null
        // The two segments are read as type then name, e.g. drawable/icon.
        data.pathSegments.size != 2 -> null
        else -> {
            val packageName = data.authority.orEmpty()
            // getResourcesForApplication throws NameNotFoundException when no installed package
            // has this name.
            val resources: Resources = options.context.packageManager.getResourcesForApplication(packageName)
            val id: Int = resources.getIdentifier(/* name */ data.pathSegments[1],
                /* defType*/ data.pathSegments[0],
                /* defPackage */ packageName)
            // getIdentifier returns 0 when nothing matches, and error turns that into an
            // IllegalStateException.
            if (id != 0) {
                Uri.parse("android.resource://$packageName/$id")
            } else {
                error("Invalid android.resource URI: $data")
            }
        }
    }
}
