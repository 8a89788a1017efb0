/*
 * Offers two log operations, each pairing a call object with a mapper through toApiResult from
 * ApiResultMapper. One asks the server for the log configuration, and the other uploads a zip
 * file.
 */
package api.repository

import app.api4.SendLogApi
import garrelix.GarreLixFunction
import app.listener.UploadProgressRequestBody
import app.network.api.AppLogApi
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.entity.VerifySendLogs
import ui.state.UploadProgressListener
import java.io.File

@Deprecated(message = "")
class LogUploadRepository (val resourceApiService: AppLogApi) : ApiResultMapper(), SendLogApi {

    override fun verifySendLogs(appVersion: String, appName: String, platform: String, userId: String): AppResult<VerifySendLogs> {
        return toApiResult(
            LogUploadPermissionCall(this, appVersion, appName, platform, userId),
            GarreLixFunction(this, 1)
        )
    }

    override fun uploadSendLogs(appVersion: String, appName: String, platform: String, userId: String, file: File, listener: UploadProgressListener): AppResult<Boolean> {
        // The file is wrapped so that upload progress reaches listener. DeleteFileCallback acts as
        // the mapper: it deletes the local file and reports Success(true).
        val body = UploadProgressRequestBody(file, "application/zip", listener)
        return toApiResult(
            UploadLogFileCall(file, body, this, appVersion, appName, platform, userId),
            DeleteFileCallback(file)
        )
    }
}
