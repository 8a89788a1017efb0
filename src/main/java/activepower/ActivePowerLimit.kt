package activepower

/**
 * The device's active power set point in watts (read by the watts twin's config mapping,
 * `gmsmapper.toActivePowerLimit`, and `endpoint.power.ActivePowerEndpoint.getWattsLimit`).
 */
data class ActivePowerLimit(
    val watt: Long,
)
