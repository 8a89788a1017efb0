/*
 * Builds a polling flow: each round runs the strategy's request through the device data source's
 * execute pipeline, forwards everything it emits, then waits before repeating.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint

import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2.DevicesApiDataSourceV2Impl
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

/**
 * Repeats the request every [interval] as long as the collecting coroutine is active.
 */
internal fun <I, O, V> DigitalTwinApiDataSource.ValidateWithPollingStrategy<I, O, V>.verificationFlow(
    deviceManagementApi: DevicesApiDataSourceV2Impl
) = flow {
    while (currentCoroutineContext().isActive) {
        // With no custom transform and an identity follow-up, each round emits Loading, then the
        // error manager's handling of the response.
        val newFlow: Flow<Resource<I>> = deviceManagementApi.execute(
            request = this@verificationFlow.request,
            transformWithNextFlowTarget = { it },
            transform = null
        )
        emitAll(newFlow)
        delay(interval)
    }
}
