/*
 * Download event marking a start, with an optional URL that defaults to null.
 */
package download

data class DownloadStarted(val url: String? = null): DownloadEvent()
