package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName as b_2
import de.telnevio.apps.android.core.entity.Product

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

/**
 * Null ids map to 0 and null texts to empty strings, so the entity never holds nulls.
 */
fun ApiProduct.map() = Product(
    name = this.name.orEmpty(),
    productGroup = this.productGroup.orEmpty(),
    productId = this.productId ?: 0,
    susyId = this.susyId ?: 0
)
