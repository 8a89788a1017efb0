package domain

/**
 * The device's active power set point in percent (built by `app.repository.mapping.toPowerModel`).
 */
data class LocationDto(
    val percent: Double,
)
