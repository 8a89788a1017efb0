/*
 * Declares file download by identifier and URL, returning the content as a stream.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import java.io.IOException
import java.io.InputStream

public interface SmaFilesRepository {

    @Throws(IOException::class)
    public fun getFile(downloadIdentifier: String, url: String): Result<InputStream>
}
