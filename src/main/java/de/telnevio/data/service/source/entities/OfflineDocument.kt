package de.telnevio.data.service.source.entities

import androidx.room.Entity

/**
 * The composite key lets one document name be stored per URL and product; inserting the same
 * triple again replaces the row.
 */
@Entity(primaryKeys = ["productId", "documentName", "url"])
class OfflineDocument(val productId: Int,
                      val productName: String,
                      val documentName: String,
                      var localPath: String,
                      val url: String,
                      val version: String)
