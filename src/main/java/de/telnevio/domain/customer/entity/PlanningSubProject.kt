/*
 * Converts a subproject to the SDK type, mapping each generator in list order.
 */
package de.telnevio.domain.customer.entity

import de.telnevio.sdk.entity.SubProject

data class PlanningSubProject(
        val name: String,
        val generators: List<PlanningGenerator>) {
    fun toSdk() = SubProject(name, generators.map(PlanningGenerator::toSdk))
}
