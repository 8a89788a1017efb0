/*
 * Describes one downloadable product document; localPath is the only mutable field and may be
 * null.
 */
package download

class DownloadDocument(val productId: Int,
                       val productName: String,
                       val documentName: String,
                       var localPath: String?,
                       val url: String,
                       val version: String?)
