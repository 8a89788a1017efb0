/*
 * Planning generator that toSdk turns into the SDK Generator.
 */
package de.telnevio.domain.customer.entity

import de.telnevio.sdk.entity.Generator

data class PlanningGenerator(
    val generatorType: String,
    val name: String,
    val orientation: PlanningOrientationDetails,
    val roofAreas: List<PlanningRoofArea>,
) {
    fun toSdk(): Generator =
        Generator(
            generatorType = generatorType,
            name = name,
            orientation = orientation.toSdk(),
            roofAreas = roofAreas.map { it.toSdk() },
        )
}
