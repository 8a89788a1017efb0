/*
 * Carries two localized strings, one named for idle and one for self-consumption.
 */
package app.energy2

internal data class WelbeDexDefaultProfileNames(
    val localizedIdleName: String,
    val localizedSelfConsumptionName: String,
)
