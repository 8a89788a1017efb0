/*
 * Details of one product bundle and its devices; products is declared non-null, so the mapper
 * iterates it with no null fallback.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiProductsBundleDetails(
    @SerializedName("description") val description: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("productBundleId") val productBundleId: String?,
    @SerializedName("products") val products: List<ApiProductBundleDevice>
)
