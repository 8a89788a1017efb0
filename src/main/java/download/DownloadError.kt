/*
 * Download event reporting a failure for a URL, with a message.
 */
package download

data class DownloadError(val url: String,
                         val message: String): DownloadEvent()
