/*
 * Offline documents state that holds the downloaded documents once they are available.
 */
package app.documentation.ui

import download.DownloadDocument
import documentstate.DownloadsState as OfflineDocumentsState

internal data class OfflineDocumentsReadyState(
    val offlineDocuments: List<DownloadDocument>,
) : OfflineDocumentsState()
