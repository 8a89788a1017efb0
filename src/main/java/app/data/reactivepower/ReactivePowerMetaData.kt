/*
 * Immutable value holder carrying a single name, compared by value.
 */
package app.data.reactivepower

data class ReactivePowerMetaData(
    val name: String
)
