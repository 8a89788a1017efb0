/*
 * Reads reactive power meta data and meta options for a component, and sets the feed-in mode, all
 * through the execute pipeline of DigitalTwinApiDataSource. Each call pairs a request object,
 * which is given this data source, with a mapper object that turns the raw response into the
 * result. The setter runs three stages in order: the update yields a task id, that task's status
 * is checked, and then the meta properties are fetched and mapped again.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource

import Pa.GmsReactivePowerMetaApi
import api.reactivepower.ReactivePowerMetaService
import reactivepower.mode.ReactivePowerMode.ModeOption
import app.device2.GarvaVoRequestType.ComponentId
import client.ApiClient
import client.ApiConfig
import app.api7.TaskStatusApiService
import app.apierror.mapToUnit

/**
 * Passes apiClient as connectivity and apiConfig as errorManager to the base class. The services
 * are internal, so request objects built with this instance can reach them from within the module.
 */
class GmsReactivePowerMetaApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    internal val gmsReactivePowerMetaApiService: ReactivePowerMetaService,
    internal val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(
    connectivity = apiClient,
    errorManager = apiConfig,
),
    GmsReactivePowerMetaApi {

    /**
     * Fetch and map are handed over as lambdas, so execute decides when each one runs. A new
     * FetchMetaProperties and MapMetaPropertiesResult are built on every call.
     */
    override fun getGmsReactivePowerMetaData(componentId: ComponentId) = execute(
        { FetchMetaProperties(this, componentId)() },
        { data -> MapMetaPropertiesResult()(data) },
        null,
    )

    override fun getGmsReactivePowerMetaOptions(componentId: ComponentId) = execute(
        { FetchMetaOptions(this, componentId)() },
        { data -> MapMetaOptionsResult()(data) },
        null,
    )

    // Sends the new mode, waits for the resulting task, then reads the meta data back.
    fun setGmsReactivePowerFeedInMode(
        mode: ModeOption,
        componentId: ComponentId,
    ) = execute(
        { UpdateFeedInModeProperties(mode, this, componentId)() },
        { MapTaskIdResult()(it) },
        null,
    ).verifyTaskStatus(
        { FetchTaskStatus(this)(it) },
        { it.mapToUnit() },
    ).verifyWithSimpleRequest(
        { FetchMetaProperties(this, componentId)() },
        { data -> MapMetaPropertiesResult()(data) },
    )
}
