package activepower

/**
 * The device's active power set point in watts (written from its callers: the watts twin's config mapping,
 * `gmsmapper.toActivePowerLimit`, and `endpoint.power.ActivePowerEndpoint.getWattsLimit`).
 */
data class ActivePowerLimit(
    val watt: Long,
)
