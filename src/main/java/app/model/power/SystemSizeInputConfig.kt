/*
 * Holds peak power and maximum DC input as nullable strings, and either may be absent.
 */
package app.model.power

data class SystemSizeInputConfig(
    val peakPowerKw: String?,
    val dcPowerInputMaxKwp: String?
)
