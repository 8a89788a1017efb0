/*
 * Carries one stakeholder's contact and address details from JSON, with the JSON key type read
 * into stakeholderType.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

/**
 * Every value, including zipCode and phoneNumber, is a String, which keeps leading zeros; there
 * are no defaults, and as a plain class it compares by identity.
 */
class ApiStakeholders(
    @SerializedName("type")
    val stakeholderType: String?,
    @SerializedName("stakeholderId")
    val stakeholderId: String?,
    @SerializedName("companyName")
    val companyName: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("zipCode")
    val zipCode: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("taxId")
    val taxId: String?
)
