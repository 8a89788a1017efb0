package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import app.state.model.ModeState
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import stream.ResultStream

/**
 * Same contract as the v2 interface but in its own package, so the v3 write flow is bound to
 * GmsGarvaVoApiDataSourceV3Impl.
 */
interface GmsGarvaVoApiDataSource {

    fun getGmsGarvaVoOptions(componentId: ActivePowerFallbackRequestType.ComponentId): ResultStream<*>

    fun getGmsGarvaVoData(componentId: ActivePowerFallbackRequestType.ComponentId): ResultStream<*>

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
        ): ResultStream<*> {
            // 1. Send the new fallback data.
            val taskId = dataSource.execute(
                apiCall = requestSetGmsGarvaVoData(
                    activePowerRequestData,
                    dataSource,
                    componentId,
                ),
                handleApiResult = handleSetGmsGarvaVoData()
            )

            // 2. Wait for the sent data to be processed by checking the status of the
            // previously triggered task.
            val taskExecutionResult = dataSource.verifyTaskStatus(
                apiCall = taskId,
                checkTaskStatus = dataSource.checkSetGmsGarvaVoTaskStatus(),
                handleSetActiveTaskResult = handleTaskStatusCheck(),
            )

            // 3. Verify the data just set with a follow-up request.
            return DigitalTwinApiDataSource.verifyWithSimpleRequest(
                dataSource = dataSource,
                apiCall = taskExecutionResult,
                verifyRequest = dataSource.verifySetGmsGarvaVoRequest(componentId),
                handleApiResult = handleSetVerification()
            )
        }
    }
}
