// Stands in for com.esafirm.imagepicker.features.ImagePicker of the ImagePicker library (esafirm/android-image-picker),
// which no registry here serves: only the members the app calls. Instead of the library's own gallery screen it opens
// the system's picker for images (ACTION_GET_CONTENT, image/*) and returns the images picked there, each copied
// into the app's files (folder picked_images) so it has a path, as the library's images have.
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.model.Image
import java.io.File

class ImagePicker private constructor(private val fragment: Fragment) {
    private var multiple = true

    /** Several images may be picked (the default). */
    fun multi(): ImagePicker = apply { multiple = true }

    /** One image only. */
    fun single(): ImagePicker = apply { multiple = false }

    /** Opens the picker; the result comes back to the fragment's onActivityResult. */
    fun start() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        fragment.startActivityForResult(intent, RC_IMAGE_PICKER)
    }

    companion object {
        const val RC_IMAGE_PICKER = 553

        @JvmStatic
        fun create(fragment: Fragment): ImagePicker = ImagePicker(fragment)

        /** Whether an activity result is the picker's, with images picked. */
        @JvmStatic
        fun shouldHandle(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
            requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null

        /** The picked images (one, or several in the result's clip data), copied into the app's files. */
        @JvmStatic
        fun getImages(context: Context, data: Intent?): List<Image> {
            val uris = mutableListOf<Uri>()
            val clip: ClipData? = data?.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
            } else {
                data?.data?.let { uris.add(it) }
            }
            val folder = File(context.filesDir, "picked_images").apply { mkdirs() }
            return uris.mapNotNull { uri ->
                val name = displayName(context, uri)
                val target = File(folder, "${System.currentTimeMillis()}_$name")
                val copied = context.contentResolver.openInputStream(uri)?.use { input ->
                    target.outputStream().use { input.copyTo(it) }
                }
                // Named as its copy, so two pictures of the same name stay two images.
                if (copied == null) null else Image(target.lastModified(), target.name, target.absolutePath)
            }
        }

        private fun displayName(context: Context, uri: Uri): String {
            val fromProvider = runCatching {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                }
            }.getOrNull()
            return fromProvider ?: uri.lastPathSegment?.substringAfterLast('/') ?: "image"
        }
    }
}
