package ui.state

/** Told how far a log upload has come (SendLogApi.uploadSendLogs), as the share of the file sent (0..1). */
interface UploadProgressListener {
    fun onValueChanged(fraction: Double)
}
