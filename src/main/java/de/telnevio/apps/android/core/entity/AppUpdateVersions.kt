/*
 * Pairs an activation date-time with installer and consumer app versions.
 */
package de.telnevio.apps.android.core.entity

import org.threeten.bp.LocalDateTime

data class AppUpdateVersions(
    val activationDate: LocalDateTime,
    val installerVersion: AppVersion,
    val consumerVersion: AppVersion
)
