/*
 * Answers device info requests for a plant by running the live data call and mapping its response
 * with LiveDataMapper.
 */
package api.repository

import live.LiveApiService
import app.api4.DeviceInfoApi
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.entity.CurrentEnergyBalance

@Deprecated("To be removed.")
internal class LiveDataRepository : ApiResultMapper(), DeviceInfoApi {
	/**
	 * This must be assigned before getDeviceInfo runs, because the call reads it when invoked;
	 * reading it earlier throws UninitializedPropertyAccessException.
	 */
	internal lateinit var liveDataApiService: LiveApiService
	
	@Deprecated("To be removed.")
	override fun getDeviceInfo(plantId: String): AppResult<CurrentEnergyBalance> = toApiResult(FetchLiveDataCall(this, plantId), LiveDataMapper(this))
}
