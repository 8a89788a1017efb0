package settings.state

/**
 * A log upload's course as the settings fragment shows it (SettingStateObserver): its progress in per
 * cent, or its end with the time it ended. SharedViewModel posts it (upload.LogsUploadSuccess/Failure,
 * state.UploadProgressCallback) through app.livedata.EventOnceHolder.
 */
sealed class ValueCallback {
    data class Progress(val progress: Int) : ValueCallback()
    open class Success(val date: String) : ValueCallback()
    open class Failure(val date: String) : ValueCallback()
}
