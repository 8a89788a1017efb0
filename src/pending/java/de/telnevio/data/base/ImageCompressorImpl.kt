/*
 * Compresses an image file with the Compressor library's default constraints, blocking the calling
 * thread until the compressed file comes back. The result of settingsProvider.fetch() serves as
 * both runBlocking's context and Compressor's context.
 */
package de.telnevio.data.base

import android.content.Context
import app.apierror.ResultSource
import file.FileMapper
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.File
import kotlinx.coroutines.runBlocking

class ImageCompressorImpl(private val context: Context, private val settingsProvider: ResultSource) : FileMapper {
    override fun compress(from: File): File {
        return runBlocking(settingsProvider.fetch()) {
            val dispatcherProvider = settingsProvider.fetch()
            Compressor.compress(context, from, dispatcherProvider) { default() }
        }
    }
}
