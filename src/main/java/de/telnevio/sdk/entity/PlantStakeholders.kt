package de.telnevio.sdk.entity

/**
 * Plant Stakeholders container (list of plant's stakeholders).
 * @param plantId the ID of a plant.
 * @param plantName the name of a plant.
 * @param plantDescription the description of a plant.
 * @param plantStakeholdersList list containing plant's stakeholders.
 * */
class PlantStakeholders(
    val plantId: String, val plantName: String,
    val plantDescription: String,
    val plantStakeholdersList: List<PlantStakeholder>
) {
    /**
     * One shared instance stands for a plant with no stakeholders, with empty ID, name and
     * description and an empty list, so any plant whose own ID is empty compares alike by its
     * fields.
     */
    companion object {
        /**
         * Shorthand representation of plant with no stakeholders.
         * */
        val NO_STAKEHOLDERS = PlantStakeholders("", "", "", listOf())
    }
}
