/*
 * Download event marking completion for a URL; the saved path may be null.
 */
package download

data class DownloadFinished(val url: String,
                            val path: String?): DownloadEvent()
