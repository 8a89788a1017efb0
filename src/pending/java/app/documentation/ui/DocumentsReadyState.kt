package app.documentation.ui

import download.DownloadDocument

/**
 * Offline state carrying the documents available locally.
 */
data class DocumentsReadyState(
    val documents: ArrayList<DownloadDocument>
) : OfflineDocumentsState()
