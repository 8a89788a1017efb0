package documentitem

import download.DownloadEvent
import download.DownloadIdle

/**
 * One document of a product as the documentation search lists it: its name, address, version and
 * whether it can be kept offline, with the local copy's path once stored and the state of its
 * download (changed in place as the download goes on).
 */
class DocumentItem(
    val name: String,
    val url: String,
    val version: String?,
    val downlodable: Boolean,
    var localPath: String?,
) {
    var download: DownloadEvent = DownloadIdle
}
