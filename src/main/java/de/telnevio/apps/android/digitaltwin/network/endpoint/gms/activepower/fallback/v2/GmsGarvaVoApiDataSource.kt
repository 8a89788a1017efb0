package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import app.state.model.ModeState
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import app.apierror.Resource
import app.apierror.mapToUnit
import app.state.model.GmsGarvaVoData
import app.state.model.GmsGarvaVoOptions
import kotlinx.coroutines.flow.Flow

/**
 * Reads the fallback options and current data of one component; writing goes through
 * SetGmsGarvaVoDataDefaults rather than an interface method.
 */
interface GmsGarvaVoApiDataSource {

    fun getGmsGarvaVoOptions(componentId: ActivePowerFallbackRequestType.ComponentId): Flow<Resource<GmsGarvaVoOptions>>

    fun getGmsGarvaVoData(componentId: ActivePowerFallbackRequestType.ComponentId): Flow<Resource<GmsGarvaVoData>>

    /**
     * Holds the write flow, which takes the concrete V2 implementation because it calls members
     * that are not part of this interface.
     */
    object SetGmsGarvaVoDataDefaults {

        // The three steps are chained in order: each one takes the previous step's stream as its
        // apiCall, so the task check starts only after the send, and the verification read only
        // after the task check.
        fun setGmsGarvaVoData(
            dataSource: GmsGarvaVoApiDataSourceV2Impl,
            activePowerRequestData: ModeState,
            componentId: ActivePowerFallbackRequestType.ComponentId
        ): Flow<Resource<GmsGarvaVoData>> {
            // 1. Send the new fallback data.
            val taskId = dataSource.execute(
                request = { dataSource.updateFallbackProperties(activePowerRequestData, componentId) },
                transform = { it.toTaskStatusIdResource() },
                mapResponse = null,
            )

            // 2. Wait for the sent data to be processed by checking the status of the
            // previously triggered task.
            val taskExecutionResult = dataSource.verifyTaskStatus(
                upstream = taskId,
                statusRequest = { dataSource.fetchTaskStatus(it) },
                transform = { it.mapToUnit() },
            )

            // 3. Verify the data just set with a follow-up request.
            return with(dataSource) {
                taskExecutionResult.verifyWithSimpleRequest(
                    request = { dataSource.refetchFallbackProperties(componentId) },
                    transform = { it.toFallbackDataResourceAfterUpdate() },
                )
            }
        }
    }
}
