package errormodel

import com.google.gson.annotations.SerializedName

/** The JSON body of a refused device API request; its message explains the refusal. */
data class ApiErrorBody(
    @SerializedName("message") val message: String? = null,
)
