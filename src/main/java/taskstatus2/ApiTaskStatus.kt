package taskstatus2

import com.google.gson.annotations.SerializedName as b_2
import de.telnevio.apps.android.digitaltwin.network.endpoint.taskstatus.model.ApiTaskOutcome

/**
 * Both fields are optional and stay null when missing from the response.
 */
data class ApiTaskStatus(
    @b_2("completed")
    val completed: Boolean? = null,

    @b_2("outcome")
    val outcome: ApiTaskOutcome? = null,
)
