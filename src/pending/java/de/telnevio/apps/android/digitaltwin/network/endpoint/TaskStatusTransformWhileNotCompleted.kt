/*
 * Turns each task-status result into emissions plus a Boolean. The Boolean is true while the task
 * is loading, empty or still running, and false once a final result or an error has been emitted.
 * Errors are passed on. A success is cast to ApiTaskStatus and judged by its completed flag and
 * outcome. A timeout is measured from a start mark shared across calls through the ObjectRef.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint

import app.apierror.ApiError
import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.network.endpoint.taskstatus.model.ApiTaskOutcome
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlin.time.TimeMark
import taskstatus2.ApiTaskStatus

internal suspend fun transformWhileNotCompleted(
    flow: FlowCollector<Resource<Any?>>,
    resource: Resource<Any?>,
    abstractStartMark: Ref.ObjectRef<TimeMark?>,
    dataSource: DigitalTwinApiDataSource,
    strategy: DigitalTwinApiDataSource.TaskStatusStrategy<Any?>,
): Boolean =
    when (resource) {
        is Resource.Empty -> {
            flow.emit(Resource.Empty())
            true
        }

        is Resource.Loading -> {
            flow.emit(Resource.Loading())
            true
        }

        is Resource.Error -> {
            flow.emit(Resource.Error(resource.reason, resource.throwable))
            false
        }

        is Resource.Success -> {
            @Suppress("UNCHECKED_CAST")
            val r = resource as Resource.Success<ApiTaskStatus>
            // The clock starts at the first Success only and is kept in the shared ref, so Loading
            // or Empty items before it don't count and later calls measure from that point.
            val begin = abstractStartMark.element ?: dataSource.timeSource.markNow().also { abstractStartMark.element = it }
            val completed = r.value.completed
            when {
                // Timeout wins over completion, so a task that finishes after strategy.timeout
                // still ends in an error.
                begin.elapsedNow() > strategy.timeout -> {
                    flow.emit(
                        Resource.Error(
                            reason = ApiError.ApiErrorGeneric,
                            throwable = Throwable("Timeout for Scanning reached"),
                        ),
                    )
                    false
                }

                completed == true ->
                    when (r.value.outcome) {
                        // A completed task with no outcome counts as success and goes through the
                        // verifier.
                        null, ApiTaskOutcome.SUCCESS ->
                            resource
                                .let { strategy.verifier(it) }
                                .let { flow.emit(it) }
                                .let { false }

                        ApiTaskOutcome.FAILURE,
                        ApiTaskOutcome.PARTIAL_FAILURE,
                        -> {
                            flow
                                .emit(
                                    Resource.Error(
                                        reason = ApiError.ApiErrorGeneric,
                                        throwable = Throwable("Task did not finish successfully"),
                                    ),
                                ).let { false }
                        }
                    }

                // Still running: nothing is emitted and collection goes on.
                completed == false -> true
                else -> {
                    // Reached only when completed is null, which is reported as an invalid task
                    // id.
                    flow
                        .emit(
                            Resource.Error(
                                reason = ApiError.ApiErrorGeneric,
                                throwable = Throwable("Invalid Task Id: it is null"),
                            ),
                        ).let { false }
                }
            }
        }
    }
