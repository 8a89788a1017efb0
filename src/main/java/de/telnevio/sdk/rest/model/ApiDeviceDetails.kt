/*
 * Gson-mapped device description holding an id, a name, a type, a product name and numeric product
 * id, a serial, a vendor, a start-up time kept as a string, a reset flag and terms of guarantee.
 * Every property is nullable with no default, and each JSON key matches its property name.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

class ApiDeviceDetails(

    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("product")
    val product: String?,

    @SerializedName("productId")
    val productId: Int?,

    @SerializedName("serial")
    val serial: String?,

    @SerializedName("vendor")
    val vendor: String?,

    @SerializedName("startUpUtc")
    val startUpUtc: String?,

    @SerializedName("isResetted")
    val isResetted: Boolean?,

    @SerializedName("termsOfGuarantee")
    val termsOfGuarantee: String?

)
