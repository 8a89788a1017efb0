/*
 * Download state marking that the download at a URL has begun.
 */
package de.telnevio.domain.service.entity

data class DownloadStarted(
    val url: String
) : DownloadState()
