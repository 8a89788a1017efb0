package upload

/** SharedViewModel's name for the upload result the settings fragment shows. */
typealias ValueCallback = settings.state.ValueCallback

/** A finished log upload, at [time] (SharedViewModel.uploadLogs). */
class LogsUploadSuccess(time: String) : settings.state.ValueCallback.Success(time)

/** A log upload that failed or was refused, at [time] (SharedViewModel.uploadLogs). */
class LogsUploadFailure(time: String) : settings.state.ValueCallback.Failure(time)
