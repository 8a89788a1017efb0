/*
 * Wraps one LogsUpload; every usage triggers a compiler deprecation warning.
 */
package de.telnevio.apps.android.core.entity

@Deprecated(message = "Remove as soon as there is no more usages")
data class VerifySendLogs(val upload: LogsUpload)
