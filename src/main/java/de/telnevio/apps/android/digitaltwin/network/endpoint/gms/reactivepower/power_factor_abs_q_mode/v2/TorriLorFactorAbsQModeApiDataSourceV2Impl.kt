/*
 * Reads and writes power factor abs Q mode data for a component through the execute pipeline of
 * DigitalTwinApiDataSource. Each request is a small call object that is given this data source and
 * invoked at once, while separate mapper objects convert the responses. A write runs the update,
 * checks the task whose id the update returns, and then repeats the properties read and mapping
 * used by getTorriLorFactorAbsQModeData.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource

import api2.ReactivePowerApi
import gms.reactivepower.data.TorriLorFactorAbsQModeData
import app.device2.GarvaVoRequestType.ComponentId
import client.ApiClient
import client.ApiConfig
import app.api7.TaskStatusApiService
import app.apierror.mapToUnit

/**
 * The base class receives apiClient and apiConfig by position. The services are internal so that
 * call objects created with this instance can use them.
 */
class TorriLorFactorAbsQModeApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    internal val torriLorFactorAbsQModeApiService: ReactivePowerApi,
    internal val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(
    apiClient,
    apiConfig,
) {

    /**
     * The setter reuses the same GetPowerFactorPropertiesCall and MapPowerFactorPropertiesResource
     * pair as its read-back step, so changing either one affects both the plain read and the check
     * after a write.
     */
    fun getTorriLorFactorAbsQModeData(componentId: ComponentId) = execute(
        { GetPowerFactorPropertiesCall(this, componentId)() },
        { MapPowerFactorPropertiesResource()(it) },
        null,
    )

    // Sends the new data, waits for the resulting task, then reads the data back.
    fun setTorriLorFactorAbsQModeData(
        data: TorriLorFactorAbsQModeData,
        componentId: ComponentId,
    ) = execute(
        { UpdatePowerFactorFeedInCall(data, this, componentId)() },
        { MapTaskIdResource()(it) },
        null,
    ).verifyTaskStatus(
        { GetTaskStatusCall(this)(it) },
        { it.mapToUnit() },
    ).verifyWithSimpleRequest(
        { GetPowerFactorPropertiesCall(this, componentId)() },
        { MapPowerFactorPropertiesResource()(it) },
    )
}
