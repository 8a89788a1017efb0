/*
 * Types a tracking history string without a runtime wrapper in most uses.
 */
package tracking2

@JvmInline
value class LocalTrackingHistoryEntry(val value: String)
