/*
 * Function object that, when invoked, executes the repository's getPlantLocation call for the
 * stored plant id and returns its result untyped.
 */
package api.repository

internal class PlantDetailsCall(
    private val repository: PlantLocationRepository,
    private val plantId: String,
) : Function0<Any?> {

    override fun invoke(): Any? = repository.monitoringApi.getPlantLocation(plantId).execute()

}
