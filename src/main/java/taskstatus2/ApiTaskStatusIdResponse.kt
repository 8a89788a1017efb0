package taskstatus2

import com.google.gson.annotations.SerializedName as b_2

/**
 * The id may be null when the response omits it.
 */
data class ApiTaskStatusIdResponse(
    @b_2("taskId")
    val taskId: String?,
)
