/*
 * Wraps the live data request for one plant as a no-argument function that executes it and returns
 * the raw response.
 */
package api.repository

import network.ApiResponse
import livedata.ApiLive

internal class FetchLiveDataCall(
	private val repository: LiveDataRepository,
	private val plantId: String
) : () -> ApiResponse<ApiLive> {
	override fun invoke(): ApiResponse<ApiLive> = repository.liveDataApiService.getLiveData(plantId).execute()
}
