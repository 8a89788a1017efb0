package app.model

/**
 * Only generatorType has a default, "General"; name, orientation and roofAreas must be passed.
 */
data class PlanningGenerator(
    val generatorType: String = "General",
    val name: String,
    val orientation: PlanningOrientationDetails,
    val roofAreas: List<PlanningRoofArea>
)
