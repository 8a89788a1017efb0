/*
 * Single shared download state meaning that no download is under way.
 */
package de.telnevio.domain.service.entity

object DownloadIdle : DownloadState()
