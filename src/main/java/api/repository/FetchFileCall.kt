/*
 * Wraps a file download request as a no-argument function that executes it when invoked and
 * returns the raw response.
 */
package api.repository

import network.ApiResponse
import okhttp3.ResponseBody as ResponseBodyText

internal class FetchFileCall(
	private val repository: FilesRepository,
	private val fileId: String?,
	private val url: String
) : () -> ApiResponse<ResponseBodyText> {
	/**
	 * A null fileId is sent as an empty string.
	 */
	override fun invoke(): ApiResponse<ResponseBodyText> = repository.smaFilesApiService.downloadFile(fileId ?: "", url).execute()
}
