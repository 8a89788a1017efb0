package activepower

/**
 * The range the device offers for the active power set point in watts, minimum first (read by
 * `gmsmapper.toActivePowerStatus`, `endpoint.power.ActivePowerEndpoint.getWattsStatus`).
 */
data class ActivePowerStatus(
    val minimum: Double,
    val maximum: Double,
)
