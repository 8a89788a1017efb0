package app.dispatch2

 /**
  * Entity representing all logs associated with a plant.
  *
  * @property name The name of the plant.
  * @property imageLink The link of the plant's image.
  * @property logs A list of [PlantLogEntity] associated with the plant.
  */
data class PlantAllLogsEntity(
    val name: String,
    val imageLink: String,
    val logs: List<PlantLogEntity>
) {
    /**
     * Shared placeholder with blank name and image and no logs, for when no plant data is
     * available.
     */
    companion object {
        val EMPTY = PlantAllLogsEntity("", "", emptyList())
    }
}
