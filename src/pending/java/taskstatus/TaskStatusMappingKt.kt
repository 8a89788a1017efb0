/*
 * Maps task status API responses to app types. A status becomes a TaskStatus only once its
 * completed flag is present, and a task id response yields its id.
 */
package taskstatus

import app.task.TaskStatus
import de.telnevio.apps.android.digitaltwin.entity.taskstatus.TaskOutcome
import de.telnevio.apps.android.digitaltwin.network.endpoint.taskstatus.model.ApiTaskOutcome
import taskstatus2.ApiTaskStatus
import taskstatus2.ApiTaskStatusIdResponse

internal fun ApiTaskStatus.toTaskResult(): TaskStatus? {
    val completed = completed ?: return null
    // A missing outcome stays null, and each API outcome maps to the TaskOutcome of the same name.
    val outcome = outcome?.let {
        when(it) {
            ApiTaskOutcome.SUCCESS -> TaskOutcome.SUCCESS
            ApiTaskOutcome.FAILURE -> TaskOutcome.FAILURE
            ApiTaskOutcome.PARTIAL_FAILURE -> TaskOutcome.PARTIAL_FAILURE
        }
    }
    return TaskStatus(
        completed = completed,
        outcome = outcome,
    )
}

internal fun ApiTaskStatusIdResponse.taskIdOf(): String? {
    // Returns taskId unchanged, or null when it is absent.
    return taskId ?: return null
}
