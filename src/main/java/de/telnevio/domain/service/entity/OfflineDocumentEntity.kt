/*
 * Describes a product's document for offline use; localPath is mutable and nullable, so it can be
 * set later.
 */
package de.telnevio.domain.service.entity

class OfflineDocumentEntity(
    val productId: Int,
    val productName: String,
    val documentName: String,
    var localPath: String?,
    val url: String,
    val version: String?
)
