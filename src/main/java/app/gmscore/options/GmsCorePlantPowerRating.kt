package app.gmscore.options

/** The plant power rating's allowed range in watts (built by the gms-core options mapper). */
data class GmsCorePlantPowerRating(
    val minimum: Double,
    val maximum: Double,
)
