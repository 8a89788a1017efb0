/*
 * Login error body, holding the error value and its error_description text.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

class ApiLoginError(
    @SerializedName("error")
    val error: String?,
    @SerializedName("error_description")
    val description: String?
)
