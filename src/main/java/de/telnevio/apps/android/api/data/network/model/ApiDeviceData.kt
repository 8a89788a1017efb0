/*
 * Network model bundling a plant with its device details, read by Gson from the plant and details
 * keys; both are declared non-null.
 */
package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName

import plants.ApiPlant

class ApiDeviceData(
    @SerializedName("plant")
    val plant: ApiPlant,
    @SerializedName("details")
    val details: ApiDeviceDetails
)
