/*
 * Groups a plant's id, name, installation and location data; the image links default to empty.
 */
package de.telnevio.domain.plants.entities

class PlantEntity(
    val plantId: String, val plantName: String,
    val installation : PlantInstallationEntity,
    val location : PlantLocationEntity,
    val smallImageLink: String = "",
    val largeImageLink: String = ""

)
