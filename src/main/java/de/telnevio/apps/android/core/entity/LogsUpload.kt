/*
 * Log upload modes: once, regularly or never; the whole enum is marked deprecated.
 */
package de.telnevio.apps.android.core.entity

@Deprecated("")
enum class LogsUpload {
    Once,
    Regular,
    None
}
