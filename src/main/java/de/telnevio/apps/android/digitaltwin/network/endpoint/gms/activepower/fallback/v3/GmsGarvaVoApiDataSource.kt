package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import app.state.model.ModeState
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import app.apierror.Resource
import app.apierror.mapToUnit
import app.state.model.GmsGarvaVoData
import app.state.model.GmsGarvaVoOptions
import kotlinx.coroutines.flow.Flow

/**
 * Same contract as the v2 interface but in its own package, so the v3 write flow is bound to
 * GmsGarvaVoApiDataSourceV3Impl.
 */
interface GmsGarvaVoApiDataSource {

    fun getGmsGarvaVoOptions(componentId: ActivePowerFallbackRequestType.ComponentId): Flow<Resource<GmsGarvaVoOptions>>

    fun getGmsGarvaVoData(componentId: ActivePowerFallbackRequestType.ComponentId): Flow<Resource<GmsGarvaVoData>>

    /**
     * Holds the write flow, which takes the concrete V3 implementation because it calls members
     * that are not part of this interface.
     */
    object SetGmsGarvaVoDataDefaults {

        // The order is send, then task status, then verification read. Each step consumes the
        // previous stream, so reordering would verify before the device has processed the data.
        fun setGmsGarvaVoData(
            dataSource: GmsGarvaVoApiDataSourceV3Impl,
            activePowerRequestData: ModeState,
            componentId: ActivePowerFallbackRequestType.ComponentId
        ): Flow<Resource<GmsGarvaVoData>> {
            // 1. Send the new fallback data.
            val taskId = dataSource.execute(
                request = { setGmsGarvaVoDataStep1(dataSource, activePowerRequestData, componentId) },
                transform = { it.mapTaskStatusIdResponse() },
                mapResponse = null,
            )

            // 2. Wait for the sent data to be processed by checking the status of the
            // previously triggered task.
            val taskExecutionResult = dataSource.verifyTaskStatus(
                upstream = taskId,
                statusRequest = { setGmsGarvaVoDataStep3(dataSource, it) },
                transform = { it.mapToUnit() },
            )

            // 3. Verify the data just set with a follow-up request.
            return with(dataSource) {
                taskExecutionResult.verifyWithSimpleRequest(
                    request = { setGmsGarvaVoDataStep5(dataSource, componentId) },
                    transform = { it.mapSetGmsGarvaVoDataResponse() },
                )
            }
        }
    }
}
