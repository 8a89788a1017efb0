package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Each property reads the JSON key of the same name except stakeholderType, which reads "type".
 * Every field is nullable, so any key may be absent.
 */
internal class ApiStakeholders(
    @JsonKey("type") val stakeholderType: String?,
    @JsonKey("stakeholderId") val stakeholderId: String?,
    @JsonKey("companyName") val companyName: String?,
    @JsonKey("title") val title: String?,
    @JsonKey("firstName") val firstName: String?,
    @JsonKey("lastName") val lastName: String?,
    @JsonKey("country") val country: String?,
    @JsonKey("state") val state: String?,
    @JsonKey("zipCode") val zipCode: String?,
    @JsonKey("city") val city: String?,
    @JsonKey("street") val street: String?,
    @JsonKey("phoneNumber") val phoneNumber: String?,
    @JsonKey("email") val email: String?,
    @JsonKey("taxId") val taxId: String?,
)
