/*
 * Summary of one product bundle; unlike the details model, all three fields are non-null String
 * types.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiProductsBundles(
    @SerializedName("description") val description: String,
    @SerializedName("name") val name: String,
    @SerializedName("productBundleId") val productBundleId: String
)
