/*
 * Holds Guidelines in memory, keyed by product id, until they are invalidated one product at a
 * time.
 */
package de.telnevio.data.service.source.local

import de.telnevio.sdk.entity.Guidelines

class ProductsInMemoryDataSource {

    private val repairCases = LinkedHashMap<String, Guidelines>()

    fun putGuidelines(guidelinesEntity: Guidelines) {
        // The key is the id's string form, so lookups and invalidate must pass that same form;
        // putting the same product again replaces the entry.
        repairCases[guidelinesEntity.productId.toString()] = guidelinesEntity
    }

    fun getGuidelines(productId: String) = repairCases[productId]

    fun invalidate(productId: String) {
        repairCases.remove(productId)
    }
}
