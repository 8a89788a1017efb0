/*
 * Network model for a product's documents, which map() turns into a Documentation entity.
 */
package de.telnevio.apps.android.api.data.network.model

import de.telnevio.apps.android.core.entity.Documentation

data class ApiServiceDocuments(
    val product: ApiProduct? = null,
    val documents: List<ApiServiceDocument>? = null
)

fun ApiServiceDocuments.map(): Documentation {
    /**
     * A missing product or productId gives 0, and its name becomes "".
     */
    val productId = product?.productId ?: 0
    val name = product?.name.orEmpty()
    /**
     * A null list becomes empty, and each entry is mapped through mapToEntity().
     */
    val documents = documents?.map { it.mapToEntity() }.orEmpty()
    return Documentation(productId, name, documents)
}
