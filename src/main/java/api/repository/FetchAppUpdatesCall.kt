/*
 * Runs the blocking update-versions request through the repository's updateApiService and returns
 * the raw response for AppUpdatesMapper to map.
 */
package api.repository

import de.telnevio.apps.android.api.data.network.model.ApiAppUpdates
import network.ApiResponse

class FetchAppUpdatesCall(private val repository: AppUpdateRepository) : Function0<ApiResponse<ApiAppUpdates>> {
    override fun invoke(): ApiResponse<ApiAppUpdates> {
        return repository.updateApiService.getAppVersions().execute()
    }
}
