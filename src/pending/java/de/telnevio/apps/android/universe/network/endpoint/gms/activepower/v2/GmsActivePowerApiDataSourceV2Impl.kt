/*
 * Exposes the GMS active power endpoint as DataStreams of AppResult. Reading options and reading
 * current properties are one request each, while a write chains three calls. Every chain starts
 * with the inherited requestFlow, which is given the endpoint call and a success mapper, and no
 * error mapper is passed anywhere here.
 */
package de.telnevio.apps.android.universe.network.endpoint.gms.activepower.v2

import activepower.ActivePowerData
import activepower.ActivePowerOptions
import activepower.ActivePowerRequestData
import activepowerv2.ActivePowerDataMapper
import activepowerv2.ActivePowerDataSource
import activepowerv2.ActivePowerOptionsMapper
import activepowerv2.CoroutineUtils
import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import errors.ErrorManager
import mapping.ActivePowerPropertiesMapper
import app.api7.TaskStatusApiService as PlantApi
import requestmapping.mapActivePowerRequest
import resultmapping.ActivePowerDataFlowMapper
import stream.DataStream

/**
 * Connectivity and errorManager are only handed to the base class. Endpoint and repository are the
 * only dependencies the methods use, and repository serves only the plant lookup after a write.
 */
class GmsActivePowerApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val endpoint: GmsActivePowerApi,
    private val repository: PlantApi
) : UniverseApiDataSource(connectivity, errorManager), ActivePowerDataSource {

    override fun getGmsActivePowerOptions2(): DataStream<AppResult<ActivePowerOptions>> {
        return requestFlow(
            apiRequest = endpoint::getGmsActivePowerOptions,
            successMapper = ActivePowerOptionsMapper(),
            errorMapper = null
        )
    }

    /**
     * The request body is mapped inside the lambda, so mapping runs only when requestFlow invokes
     * it. The id read in dataFactory comes from the ActivePowerDataMapper result of the write, and
     * "Plant:1" is passed to both the write and the lookup.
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
            successMapper = ActivePowerDataMapper(),
            errorMapper = null
        ).thenCombine(
            dataFactory = { repository.getPlant(it.id, "Plant:1") },
            combiner = CoroutineUtils()
        ).thenRequest(endpoint::getGmsActivePowerProperties, ActivePowerDataFlowMapper(1))
    }

    /**
     * Calls the same endpoint method as the last step of the write, but maps it with
     * ActivePowerPropertiesMapper(1) rather than ActivePowerDataFlowMapper(1).
     */
    override fun getGmsActivePowerData(): DataStream<AppResult<ActivePowerData>> {
        return requestFlow(
            apiRequest = endpoint::getGmsActivePowerProperties,
            successMapper = ActivePowerPropertiesMapper(1),
            errorMapper = null
        )
    }
}
