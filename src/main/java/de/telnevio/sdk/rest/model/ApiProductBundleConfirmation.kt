/*
 * Confirmation attached to a bundle device, holding its text and an isRequired flag that is null,
 * not false, when the key is missing.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiProductBundleConfirmation(
    @SerializedName("confirmationId") val confirmationId: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("isRequired") val isRequired: Boolean?,
    @SerializedName("text") val text: String?
)
