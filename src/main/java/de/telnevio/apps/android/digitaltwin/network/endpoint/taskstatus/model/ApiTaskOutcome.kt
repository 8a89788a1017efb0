package de.telnevio.apps.android.digitaltwin.network.endpoint.taskstatus.model

import com.google.gson.annotations.SerializedName

/** How a finished device task ended, as the task status answers it. */
enum class ApiTaskOutcome {
    @SerializedName(value = "Success", alternate = ["success", "SUCCESS"]) SUCCESS,
    @SerializedName(value = "Failure", alternate = ["failure", "FAILURE"]) FAILURE,
    @SerializedName(value = "PartialFailure", alternate = ["partialFailure", "PARTIAL_FAILURE"]) PARTIAL_FAILURE,
}
