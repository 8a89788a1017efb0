/*
 * Each invoke wraps ApiClient's live service, cast to LiveApiService, in a new LiveDataRepository.
 */
package app.api.provider

import de.telnevio.apps.android.api.ApiClient
import app.live.LiveApiService
import api.repository.LiveDataRepository

class LiveServiceFactory : () -> Any {
    override fun invoke() = LiveDataRepository(ApiClient.liveService.value as LiveApiService)
}
