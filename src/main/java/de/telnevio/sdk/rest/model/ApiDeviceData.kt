/*
 * Internal pairing of a plant with device details, and unlike the sibling models both property
 * types are non-null.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiDeviceData(

    @SerializedName("plant")
    val plant: ApiPlant,

    @SerializedName("details")
    val details: ApiDeviceDetails

)
