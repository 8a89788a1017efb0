/*
 * Gson model for a task's status, where both fields default to null when absent from the JSON.
 */
package taskstatus2

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.taskstatus.model.ApiTaskOutcome

data class ApiTaskStatus(
    @SerializedName("completed")
    val completed: Boolean? = null,

    @SerializedName("outcome")
    val outcome: ApiTaskOutcome? = null,
)
