/*
 * Download state for a completed download, with its URL and file path.
 */
package de.telnevio.domain.service.entity

data class DownloadFinished(
    val url: String,
    val path: String
) : DownloadState()
