/*
 * Maps remote document URLs to files inside a fixed subfolder of the app's external downloads
 * directory, and creates that folder when it is missing.
 */
package de.telnevio.data.service.source.local

import android.content.Context
import android.os.Environment
import java.io.File
import kotlin.text.replace
import kotlin.text.substringAfter

class LocalFilesStorage(private val context: Context) {

    fun getLocalFileByUrl(url: String): File {
        return File(getSmaFolder(), uniqueNameFromUrl(url))
    }

    /**
     * Every slash becomes an underscore, so prefix + "/a/b.pdf" gives "_a_b.pdf"; if the prefix is
     * absent, substringAfter keeps the whole URL.
     */
    private fun uniqueNameFromUrl(url: String) : String {
        // keep the whole path after the host so the file name stays unique
        return url.substringAfter("https://files.vendor.example").replace('/', '_')
    }

    /**
     * Callers get the folder back whether or not it already existed.
     */
    fun getSmaFolder(): File {
        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val smaFolder = File(externalFilesDir, SMA_DIR)
        if (!smaFolder.exists()) {
            smaFolder.mkdir()
        }
        return smaFolder
    }



    companion object {
        const val SMA_DIR = "vendor-installer"
    }
}
