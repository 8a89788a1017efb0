/*
 * Pairs a name with a plant id as two read-only strings.
 */
package app.measure

class PlantIdentity(
    val name: String,
    val plantId: String
)
