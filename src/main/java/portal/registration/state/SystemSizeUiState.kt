/*
 * Keeps peak power and maximum DC input as text, both defaulting to "0.0".
 */
package portal.registration.state

data class SystemSizeUiState(
    val peakPowerKw: String = "0.0",
    val dcPowerInputMaxKwp: String = "0.0"
)
