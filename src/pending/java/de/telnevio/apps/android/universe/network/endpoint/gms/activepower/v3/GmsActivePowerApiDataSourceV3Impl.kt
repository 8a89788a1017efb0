/*
 * Exposes the GMS active power endpoint as DataStreams of AppResult, using the mappers and
 * combiner from activepowerv3. Options and current properties are one request each, while a write
 * chains three calls. Each chain starts with the inherited requestFlow, given an endpoint call and
 * a success mapper, and no error mapper is passed.
 */
package de.telnevio.apps.android.universe.network.endpoint.gms.activepower.v3

import activepower.ActivePowerData
import activepower.ActivePowerOptions
import activepower.ActivePowerRequestData
import activepowerv3.ActivePowerDataSource
import activepowerv3.ActivePowerOptionsMapper
import activepowerv3.ActivePowerPropertiesMapper
import activepowerv3.ActivePowerRequestMapper
import activepowerv3.ActivePowerResultMapper
import activepowerv3.CoroutineUtils
import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import errors.ErrorManager
import app.api7.TaskStatusApiService as PlantApi
import requestmapping.mapActivePowerRequest
import stream.DataStream

/**
 * Connectivity and errorManager only reach the base class. The methods themselves use only
 * endpoint, and repository only for the plant lookup after a write.
 */
class GmsActivePowerApiDataSourceV3Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val endpoint: GmsActivePowerApi,
    private val repository: PlantApi
) :
    UniverseApiDataSource(connectivity, errorManager),
    ActivePowerDataSource {

    override fun getGmsActivePowerOptions3(): DataStream<AppResult<ActivePowerOptions>> {
        return requestFlow(
            apiRequest = endpoint::getGmsActivePowerOptions,
            successMapper = ActivePowerOptionsMapper(),
            errorMapper = null
        )
    }

    /**
     * The lambda defers mapping the request body until requestFlow invokes it. The id read in
     * dataFactory comes from the ActivePowerRequestMapper result of the write, and the same
     * "Plant:1" value is sent to both the write and the lookup.
     */
    override fun setGmsActivePowerData(activePowerRequestData: ActivePowerRequestData): DataStream<AppResult<ActivePowerData>> {
        // Writes the values, resolves the plant and then reloads the current properties
        return requestFlow(
            apiRequest = {
                endpoint.setGmsActivePowerData(
                    mapActivePowerRequest(activePowerRequestData),
                    "Plant:1",
                    "IGULD:SELF"
                )
            },
            successMapper = ActivePowerRequestMapper(),
            errorMapper = null
        ).thenCombine(
            dataFactory = { repository.getPlant(it.id, "Plant:1") },
            combiner = CoroutineUtils()
        ).thenRequest(endpoint::getGmsActivePowerProperties, ActivePowerResultMapper())
    }

    /**
     * Calls the same endpoint method that ends the write chain, but maps it with
     * ActivePowerPropertiesMapper(0) instead of ActivePowerResultMapper.
     */
    override fun getGmsActivePowerData(): DataStream<AppResult<ActivePowerData>> {
        return requestFlow(
            apiRequest = endpoint::getGmsActivePowerProperties,
            successMapper = ActivePowerPropertiesMapper(0),
            errorMapper = null
        )
    }
}
