package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.core.entity.Product

/**
 * The SerializedName annotations bind each field to the serialized key of the same name.
 */
class ApiProduct(
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("productGroup")
    val productGroup: String?,
    @field:SerializedName("productId")
    val productId: Int?,
    @field:SerializedName("susyId")
    val susyId: Int?,
)

/**
 * Null ids map to 0 and null texts to empty strings, so the entity never holds nulls.
 */
fun ApiProduct.map() = Product(
    name = this.name.orEmpty(),
    productGroup = this.productGroup.orEmpty(),
    productId = this.productId ?: 0,
    susyId = this.susyId ?: 0
)
