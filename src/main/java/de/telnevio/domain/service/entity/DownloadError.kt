/*
 * Download state for a failed download, carrying its URL and message.
 */
package de.telnevio.domain.service.entity

data class DownloadError(
    val url: String,
    val message: String
) : DownloadState()
