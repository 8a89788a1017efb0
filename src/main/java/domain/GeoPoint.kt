package domain

/**
 * The range the device offers for the active power set point in percent (built by
 * `app.repository.mapping.toGeoPoint`, which puts the option's maximum in [percent] and its minimum in [power]).
 */
data class GeoPoint(
    val percent: Double,
    val power: Double,
)
