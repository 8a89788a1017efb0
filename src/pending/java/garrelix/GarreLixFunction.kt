/*
 * Turns a log-config API response into a Success or Error result. It also handles the plant energy
 * balance screen's events by reading the activity's current UI state and then opening the plant
 * profile screen or refreshing the plant.
 */
package garrelix

import android.content.Intent
import de.telnevio.apps.android.core.Success
import network.ApiResponse
import network.body
import app.logging.LogConfig
import de.telnevio.apps.android.api.data.network.service.resource.logging.model.ApiLogUploadPermission
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.LogsUpload
import de.telnevio.apps.android.core.entity.VerifySendLogs
import de.telnevio.installer.features.plant_profile.view.SolroLioActivity
import de.telnevio.installer.features.plantenergybalance.view.PlantEnergyBalanceActivity
import ui.state.OpenSolroLio
import ui.state.PlantEnergyBalanceEvent
import ui.state.PlantReadyState
import ui.state.Refresh

object GarreLixFunction : Function1<ApiResponse<*>, Any> {

    override fun invoke(apiResponse: ApiResponse<*>): Any =
        apiResponse.adaptApiLogUploadPermissionResponse()

    /**
     * A null body or a null upload permission yields an UNEXPECTED_API_RESULT Error with code -1.
     * A non-null body that is not a LogConfig makes the cast throw.
     */
    private fun ApiResponse<*>.adaptApiLogUploadPermissionResponse(): Any =
        ((this.body as LogConfig?)?.let { apiLogs ->
            apiLogs.uploadPermission?.let { uploadPermission ->
                Success(
                    VerifySendLogs(
                        logsUpload = when (uploadPermission) {
                            // Regular and Once map to the matching LogsUpload values, and every
                            // other permission maps to None.
                            ApiLogUploadPermission.Regular -> LogsUpload.Regular
                            ApiLogUploadPermission.Once -> LogsUpload.Once
                            else -> LogsUpload.None
                        },
                    ),
                )
            }
        } ?: Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiLogs is null."), -1))
}

/**
 * Handles the events of the plant energy balance screen for the loaded plant.
 */
class PlantEnergyBalanceEventHandler(
    private val activity: PlantEnergyBalanceActivity,
) : Function1<PlantEnergyBalanceEvent, Unit> {

    /**
     * Both events act only when the UI state is PlantReadyState, and any other state drops the
     * event silently.
     */
    override fun invoke(event: PlantEnergyBalanceEvent) {
        when (event) {
            is OpenSolroLio -> {
                val state = activity.viewModel.uiState.value
                if (state is PlantReadyState) {
                    // The plant profile screen gets the plant id and the activity's large image
                    // link as extras.
                    val intent = Intent(activity, SolroLioActivity::class.java)
                    intent.putExtra("plant_id_extra", state.plant.id)
                    intent.putExtra("plant_large_image_link", activity.largeImageLink)
                    activity.startActivity(intent)
                }
            }
            is Refresh -> {
                val state = activity.viewModel.uiState.value
                if (state is PlantReadyState) {
                    activity.viewModel.refresh(state.plant.id)
                }
            }
        }
    }
}
