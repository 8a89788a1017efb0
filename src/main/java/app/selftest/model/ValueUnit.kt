/*
 * Pairs a numeric measurement with its unit text.
 */
package app.selftest.model

data class ValueUnit(
    val unit: String,
    val value: Double
)
