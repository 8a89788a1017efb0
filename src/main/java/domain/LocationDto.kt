package domain

/**
 * The device's active power set point in percent (written from its caller, `app.repository.mapping.toPowerModel`).
 */
data class LocationDto(
    val percent: Double,
)
