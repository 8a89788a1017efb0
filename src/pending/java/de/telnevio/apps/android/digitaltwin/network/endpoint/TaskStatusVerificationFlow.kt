/*
 * Polls a task's status while the coroutine is active. Each round runs the strategy's request for
 * the task id, forwards every emitted resource downstream, then waits strategy.interval before the
 * next request.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint

import app.apierror.Resource
import app.task.TaskStatusId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

internal suspend fun pollTaskStatus(
    flow: FlowCollector<Resource<Any?>>,
    dataSource: DigitalTwinApiDataSource,
    taskId: String,
    strategy: DigitalTwinApiDataSource.TaskStatusStrategy<Any?>,
) {
    while (coroutineContext.isActive) {
        dataSource
            .execute(
                request = strategy.request,
                parameter = TaskStatusId(taskId),
                onError = null,
                mapper = { it },
            ).also { flow.emitAll(it) }
        // There is no completion check, so stopping needs cancellation or an exception.
        delay(strategy.interval)
    }
}
