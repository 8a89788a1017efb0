/*
 * Gson-mapped product; productId and susyId are read as numbers here, whereas
 * ApiProductBundleDevice reads the same keys as strings.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiProduct(
    @SerializedName("name") val name: String?,
    @SerializedName("productGroup") val productGroup: String?,
    @SerializedName("productId") val productId: Int?,
    @SerializedName("susyId") val susyId: Int?
)
