/*
 * Serves file downloads by pairing a download call with a stream mapper and passing both to the
 * inherited toApiResult.
 */
package api.repository

import app.api4.FileDownloadApi
import app.network.api2.DownloadApi
import de.telnevio.apps.android.core.ApiResult
import java.io.InputStream

internal class FilesRepository(val smaFilesApiService: DownloadApi) : ApiResultMapper(), FileDownloadApi {
	override fun downloadFile(fileId: String?, url: String): ApiResult<InputStream> = toApiResult(FetchFileCall(this, fileId, url), FileStreamMapper()) as ApiResult<InputStream>
}
