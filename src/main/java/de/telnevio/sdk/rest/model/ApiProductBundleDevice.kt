/*
 * One device entry in a product bundle, with a unit count and an optional confirmation;
 * ApiProductsBundleDetails.map copies every field except productBundleConfirmation, which it
 * leaves out.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiProductBundleDevice(
    @SerializedName("count") val count: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("productBundleConfirmation") val productBundleConfirmation: ApiProductBundleConfirmation?,
    @SerializedName("susyId") val susyId: String?,
    @SerializedName("productId") val productId: String?
)
