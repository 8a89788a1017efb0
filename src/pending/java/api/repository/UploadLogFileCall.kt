/*
 * Runs the blocking log upload with the app version, app name, platform and user id. The file is
 * sent as a multipart part named "file" under its own file name, and the progress-reporting body
 * built by LogUploadRepository supplies its content.
 */
package api.repository

import app.listener.UploadProgressRequestBody
import network.ApiResponse
import okhttp3.MultipartBody
import java.io.File

class UploadLogFileCall(private val file: File, private val body: UploadProgressRequestBody, private val logUploader: LogUploadRepository, private val appVersion: String, private val appName: String, private val platform: String, private val userId: String) : Function0<ApiResponse<Unit>> {
    override fun invoke(): ApiResponse<Unit> {
        return logUploader.resourceApiService.postAppLog(appVersion, appName, platform, userId, MultipartBody.Part.createFormData("file", file.name, body)).execute()
    }
}
