/*
 * Gson model for the task id returned by a patch request, which may be null.
 */
package taskstatus2

import com.google.gson.annotations.SerializedName

data class ApiTaskStatusIdResponse(
    @SerializedName("taskId")
    val taskId: String?,
)
