/*
 * Wraps one component's grid-setting endpoints as Resource calls built on the inherited execute
 * helper. Reads pair a request with a mapper. An update runs in order: send the change, wait for
 * the returned task through taskStatusApiService, then read the config again. Confirmation sends a
 * request, then passes a status request and a 60-second limit to verifyTwinConfirmed.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import client.ApiClient
import client.ApiConfig
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import app.gridsettings.GridSettingsApi
import app.gridsettings.model.GridSettingConfigUpdateParams
import app.api7.TaskStatusApiService
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.awaitTaskStatus
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.verifyWithSimpleRequest
import kotlin.time.Duration.Companion.seconds

/**
 * Internal visibility lets same-module code reach gridSettingApiServiceV1; in this class
 * taskStatusApiService serves only the update flow.
 */
class GridSettingApiDataSourceV1Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    internal val gridSettingApiServiceV1: GridSettingsApi,
    private val taskStatusApiService: TaskStatusApiService
) : DigitalTwinApiDataSource(apiClient, apiConfig) {

    fun getGridSettingConfig(componentId: ComponentId) = execute(
        { getGridSettingConfigRequest(componentId) },
        { it.mapGridSettingConfigResource() },
        null
    )

    fun getGridSettingOptions(componentId: ComponentId) = execute(
        { getGridSettingOptionsRequest(componentId) },
        { it.mapGridSettingOptionsResource() },
        null
    )

    /**
     * The update response passes through unmapped ({ it }) so awaitTaskStatus gets the raw result
     * to poll from; the config read after the task is the last stage, given to
     * verifyWithSimpleRequest.
     */
    fun updateGridSettingConfig(
        params: GridSettingConfigUpdateParams,
        componentId: ComponentId
    ) = verifyWithSimpleRequest(
        awaitTaskStatus(
            execute(
                {
                    updateGridSettingConfigRequest(
                        params,
                        componentId
                    )
                },
                { it },
                null
            ),
            { taskStatusPath -> taskStatusApiService.getTaskStatus(taskStatusPath) },
            { it }
        ),
        { requestGridSettingConfigAfterUpdate(componentId) },
        { it.mapGridSettingConfigAfterUpdateResource() }
    )

    /**
     * Both the first call and verifyTwinConfirmed use the same mapper, so the initial and polled
     * results share one shape.
     */
    fun verifyConfirmationGridSetting(componentId: ComponentId) =
        execute(
            { verifyConfirmationGridSettingRequest(componentId) },
            { it.mapVerifyConfirmationGridSettingResource() },
            null
        ).verifyTwinConfirmed(
            { verifyConfirmationGridSettingStatusRequest(componentId) },
            { it.mapVerifyConfirmationGridSettingResource() },
            verificationTimeout
        )

    private companion object {
        // Used only by the confirmation check; the update flow sets no time limit here.
        private val verificationTimeout = 60.seconds
    }
}
