/*
 * Polls the system status for a bounded time. A flow repeatedly collects the data source's status
 * flow with a fixed pause between rounds. A transformWhile stage forwards each value while the
 * elapsed time is under the timeout. It then swaps the first late value for a timeout error and
 * ends the flow.
 */
package de.telnevio.apps.android.universe.repository.systemstatus.v1

import app.apierror.ApiError
import app.apierror.Resource
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.isActive
import app.range.RangeProvider
import app.api.system.SystemStatusApiDataSource
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Repository that polls the system status of the v1 API.
 */
class SystemStatusRepositoryV1Impl(
    private val systemStatusApiDataSourceV1: SystemStatusApiDataSource,
) : RangeProvider {

    /**
     * Polls the system status every [pollIntervalMillis] until [timeoutMillis] has passed,
     * then emits a timeout error and completes.
     */
    override fun pollSystemStatus(
        pollIntervalMillis: Duration,
        timeoutMillis: Duration,
    ) = run {
        // Captured when pollSystemStatus is called, not when the flow is collected, so any delay
        // before collection counts against the timeout.
        val startTime = System.currentTimeMillis()

        flow {
            while (currentCoroutineContext().isActive) {
                emitAll(systemStatusApiDataSourceV1.getSystemStatus())
                delay(pollIntervalMillis)
            }
        }.transformWhile { value ->
            if ((System.currentTimeMillis() - startTime).milliseconds < timeoutMillis) {
                emit(value)
                true
            } else {
                // Emitted in place of the late value, so that value is dropped and the error is
                // the last item.
                emit(Resource.Error(ApiError.Timeout))
                false
            }
        }
    }
}
