/*
 * Pairs a plant's ID, name and description with its stakeholder list.
 */
package de.telnevio.apps.android.core.entity

@Deprecated("")
class PlantStakeholders(
    val plantId: String,
    val plantName: String,
    val plantDescription: String,
    val plantStakeholdersList: List<PlantStakeholder>
) {
    companion object {
        /**
         * Single shared empty value with blank strings and no stakeholders.
         */
        val NO_STAKEHOLDERS = PlantStakeholders("", "", "", listOf())
    }
}
