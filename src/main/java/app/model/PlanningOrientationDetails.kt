package app.model

/**
 * Both azimuth and collector slope are nullable whole numbers, so either may be absent.
 */
data class PlanningOrientationDetails(
    val azimuth: Int?,
    val collectorSlope: Int?
)
