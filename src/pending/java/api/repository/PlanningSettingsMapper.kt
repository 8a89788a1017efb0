/*
 * Maps a planning settings response to an ApiResult. A present body is converted with its map()
 * and wrapped in Success, while a null body yields an UNEXPECTED_API_RESULT Error. The repository
 * reference is stored but not read here.
 */
package api.repository

import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.api.data.network.model.ApiPlanningSettings
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.PlanningSettings
import network.ApiResponse
import network.body

class PlanningSettingsMapper(private val repository: PlanningRepository) : Function1<ApiResponse<ApiPlanningSettings>, AppResult<PlanningSettings>> {
    override fun invoke(response: ApiResponse<ApiPlanningSettings>): AppResult<PlanningSettings> {
        val apiPlanningSettings = response.body

        return if (apiPlanningSettings != null) {
            Success(apiPlanningSettings.map())
        } else {
            Error(
                Error.Reason.UNEXPECTED_API_RESULT,
                Throwable("ApiPlanningSettings is null."),
                -1
            )
        }
    }
}
