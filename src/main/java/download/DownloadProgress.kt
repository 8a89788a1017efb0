/*
 * Download event carrying progress for a URL; defaults are a null url and 0.
 */
package download

data class DownloadProgress(val url: String? = null,
                            val progress: Int = 0) : DownloadEvent()
