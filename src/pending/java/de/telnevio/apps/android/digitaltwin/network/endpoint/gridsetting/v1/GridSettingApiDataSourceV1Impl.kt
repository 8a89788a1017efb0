package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import client.ApiClient
import client.ApiConfig
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import app.gridsettings.GridSettingsApi
import app.gridsettings.model.GridSettingConfigUpdateParams
import app.api7.TaskStatusApiService
import kotlin.time.Duration.Companion.seconds

/**
 * Data source for grid settings; each public call pairs a request builder with a result mapper and
 * runs them through the shared execute helpers.
 */
class GridSettingApiDataSourceV1Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val gridSettingApiServiceV1: GridSettingsApi,
    private val taskStatusApiService: TaskStatusApiService
) : DigitalTwinApiDataSource(apiClient, apiConfig) {

    fun getGridSettingConfig(componentId: ComponentId) = execute(
        { getGridSettingConfigRequest(componentId) },
        { it.getGridSettingConfigResultMapper() },
        null
    )

    fun getGridSettingOptions(componentId: ComponentId) = execute(
        { gridSettingOptionsRequest(componentId) },
        { it.getGridSettingOptionsResultMapper() },
        null
    )

    /**
     * Three stages run inside out: send the update, poll its task status until it finishes, then
     * read the config back once to verify it.
     */
    fun updateGridSettingConfig(
        params: GridSettingConfigUpdateParams,
        componentId: ComponentId
    ) = verifyWithSimpleRequest(
        awaitTaskStatus(
            execute(
                {
                    // The update response carries a task id, which the status request below polls
                    // with.
                    updateGridSettingConfigRequest(
                        params,
                        componentId
                    )
                },
                { it.updateGridSettingConfigResultMapper() },
                null
            ),
            { taskStatusId -> updateGridSettingConfigTaskStatusRequest(taskStatusId) },
            { it.updateGridSettingConfigTaskStatusResultMapper() }
        ),
        { updateGridSettingVerificationRequest(componentId) },
        { it.updateGridSettingVerificationResultMapper() }
    )

    /**
     * Sends the confirmation, then checks repeatedly that the twin reports it confirmed, giving up
     * after verificationTimeout.
     */
    fun verifyConfirmationGridSetting(componentId: ComponentId) =
        execute(
            { verifyConfirmationGridSettingRequest(componentId) },
            { it.verifyConfirmationGridSettingRequestResultMapper() },
            null
        ).verifyTwinConfirmed(
            { verifyConfirmationGridSettingVerificationRequest(componentId) },
            { it.verifyConfirmationGridSettingVerificationResultMapper() },
            verificationTimeout
        )

    private companion object {
        // Upper bound for the confirmation check, 60 seconds.
        private val verificationTimeout = 60.seconds
    }
}
