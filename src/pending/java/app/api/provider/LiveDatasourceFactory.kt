/*
 * Each invoke wraps ApiClient's live service, cast to LiveApiService, in a new
 * PlantLiveDataRepository.
 */
package app.api.provider

import de.telnevio.apps.android.api.ApiClient
import app.live.LiveApiService
import api.repository.PlantLiveDataRepository

class LiveDatasourceFactory : () -> Any {
    override fun invoke() = PlantLiveDataRepository(ApiClient.liveService.value as LiveApiService)
}
