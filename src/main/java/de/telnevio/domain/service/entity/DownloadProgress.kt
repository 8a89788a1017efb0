/*
 * Download state reporting the progress value for the download at a URL.
 */
package de.telnevio.domain.service.entity

data class DownloadProgress(
    val url: String,
    val progress: Int
) : DownloadState()
