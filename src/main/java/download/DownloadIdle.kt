package download

/** No download is running for the document (nothing asked yet, or the last one was dropped). */
object DownloadIdle : DownloadEvent()
