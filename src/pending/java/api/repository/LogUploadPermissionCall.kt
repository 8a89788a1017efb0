/*
 * Runs the blocking log config request for the given app version, app name, platform and user id
 * through LogUploadRepository's resourceApiService, and returns the raw response.
 */
package api.repository

import app.logging.LogConfig
import network.ApiResponse

class LogUploadPermissionCall(private val uploader: LogUploadRepository, private val appVersion: String, private val appName: String, private val platform: String, private val userId: String) : Function0<ApiResponse<LogConfig>> {
    override fun invoke(): ApiResponse<LogConfig> {
        return uploader.resourceApiService.fetchAppLogConfig(appVersion, appName, platform, userId).execute()
    }
}
