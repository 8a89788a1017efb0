/*
 * A plant's id, name, description and status, with a NO_NAME label constant.
 */
package de.telnevio.sdk.entity

class Plant(
    val status: PlantStatus,
    val plantId: String,
    val plantName: String,
    val plantDescription: String
) {
    companion object {
        const val NO_NAME: String = "No name"
    }
}
