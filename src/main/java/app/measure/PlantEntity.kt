/*
 * Bundles a plant's id, name, installation range, address and image links; EMPTY fills every field
 * with blank strings or the EMPTY values.
 */
package app.measure

data class PlantEntity(
    val plantId: String,
    val plantName: String,
    val installation: ValueRange,
    val location: Address2,
    val smallImageLink: String = "",
    val largeImageLink: String = ""
) {
    companion object {
        val EMPTY = PlantEntity(
            "", "", ValueRange.EMPTY, Address2.EMPTY, "", "",
        )
    }
}
