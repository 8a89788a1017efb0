/*
 * Gson model for one stakeholder entry; every field is a nullable string, so a missing JSON key
 * leaves it null.
 */
package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "type" is read into stakeholderType, so renaming the property does not change the
 * key.
 */
internal class ApiStakeholders(
    @SerializedName("type") val stakeholderType: String?,
    @SerializedName("stakeholderId") val stakeholderId: String?,
    @SerializedName("companyName") val companyName: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zipCode") val zipCode: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("taxId") val taxId: String?,
)
