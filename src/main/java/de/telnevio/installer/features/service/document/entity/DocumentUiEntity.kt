/*
 * Describes a document for the UI together with its mutable download progress, with equality and
 * hashing tied only to its identity fields.
 */
package de.telnevio.installer.features.service.document.entity

import de.telnevio.domain.service.entity.DownloadIdle
import de.telnevio.domain.service.entity.DownloadState

data class DocumentUiEntity(
    val name: String,
    val url: String,
    val version: String? = null,
    val downlodable: Boolean = false,
    var localPath: String? = null,
    var loading: DownloadState = DownloadIdle
) {

    // Equality covers only name, url and version, not the download state.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DocumentUiEntity

        if (name != other.name) return false
        if (url != other.url) return false
        return version == other.version
    }

    /**
     * Combines the same three fields as equals with the usual 31 multiplier, a null version
     * counting as 0, so equal entities hash alike and changing localPath or loading leaves the
     * hash unchanged.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }
}
