/*
 * Gson-read error body with a nullable code and message string.
 */
package app.error

import com.google.gson.annotations.SerializedName

class ApiError {

    @SerializedName("code")
    val code: String? = null

    @SerializedName("message")
    val message: String? = null
}
