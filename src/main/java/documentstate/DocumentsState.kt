package documentstate

/** The documents of the selected product: loading, failed, or ready (app.documentation.ui.DocumentsReadyState). */
abstract class DocumentsState

object DocumentsLoading : DocumentsState()

object DocumentsError : DocumentsState()

/** The offline downloads: loading, failed, or ready (app.documentation.ui.OfflineDocumentsReadyState). */
abstract class DownloadsState

object DownloadsLoading : DownloadsState()

object DownloadsError : DownloadsState()
