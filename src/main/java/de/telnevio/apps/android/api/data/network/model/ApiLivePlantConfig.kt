/*
 * Network model pairing an optional plant with a nullable flag read from the plantWithLiveData
 * key.
 */
package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName

import plants.ApiPlant

class ApiLivePlantConfig(
    @SerializedName("plant")
    val plant: ApiPlant?,
    @SerializedName("plantWithLiveData")
    val plantWithLiveData: Boolean?
)
