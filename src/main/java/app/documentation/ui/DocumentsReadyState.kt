package app.documentation.ui

import documentitem.DocumentItem as DownloadDocument
import documentstate.DocumentsState as OfflineDocumentsState

/**
 * Offline state carrying the documents available locally.
 */
data class DocumentsReadyState(
    val documents: List<DownloadDocument>
) : OfflineDocumentsState()
