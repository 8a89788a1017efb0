/*
 * Room table row recording where a downloaded document for a product is stored locally, and which
 * version it is.
 */
package de.telnevio.data.service.source.entities

import androidx.room.Entity

/**
 * A document counts as new when any of product, name or URL differs.
 */
@Entity(primaryKeys = ["productId", "documentName", "url"])
class OfflineDocument(@JvmField val productId: Int,
                      @JvmField val productName: String,
                      @JvmField val documentName: String,
                      @JvmField var localPath: String,
                      @JvmField val url: String,
                      @JvmField val version: String)
