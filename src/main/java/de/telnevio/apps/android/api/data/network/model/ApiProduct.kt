package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The b_2 annotations bind each field to the serialized key of the same name.
 */
class ApiProduct(
    @field:b_2("name")
    val name: String?,
    @field:b_2("productGroup")
    val productGroup: String?,
    @field:b_2("productId")
    val productId: Int?,
    @field:b_2("susyId")
    val susyId: Int?,
)
