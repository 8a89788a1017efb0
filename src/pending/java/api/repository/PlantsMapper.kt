/*
 * Converts a getPlants response into Plant entities while holding the repository semaphore,
 * replacing the repository's plants set and marking it loaded. Plants without an id are dropped,
 * and unmatched status strings fall back to UNKNOWN. A null body gives an UNEXPECTED_API_RESULT
 * Error with code -1.
 */
package api.repository

import api.plant.Plants
import de.telnevio.apps.android.core.Success
import app.network.converter.toPlantInstallation
import app.network.converter.toPlantLocation
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.Plant
import de.telnevio.apps.android.core.entity.PlantInstallation
import de.telnevio.apps.android.core.entity.PlantLocation
import de.telnevio.apps.android.core.entity.PlantStatus
import network.ApiResponse
import network.body

class PlantsMapper(private val repository: PlantsRepository) : (ApiResponse<Plants>) -> AppResult<List<Plant>> {

    override fun invoke(response: ApiResponse<Plants>): AppResult<List<Plant>> {
        return response.body?.let { plants ->
            repository.semaphore.acquire()
            // If mapping throws, the permit is released in the catch; otherwise the also block
            // after the let releases it. A null body never acquires it.
            try {
            // The set is cleared before the new list is known, so a null plants field leaves it
            // empty but still marked loaded.
            repository.plants.clear()
            plants.plants?.mapNotNull { info ->
                info.plantId?.let { id ->
                    val status = when (info.status) {
                        "CommunicationMonitoringFault" -> PlantStatus.COMMUNICATION_MONITORING_FAULT
                        "Warning" -> PlantStatus.WARNING
                        "Ok" -> PlantStatus.OK
                        "Off" -> PlantStatus.OFF
                        "Alarm" -> PlantStatus.ALARM
                        "CommunicationFault" -> PlantStatus.COMMUNICATION_FAULT
                        "Unknown" -> PlantStatus.UNKNOWN
                        else -> PlantStatus.UNKNOWN
                    }
                    // A missing name becomes "No name". Installation and location get the plant id
                    // attached before conversion and fall back to the NO_INSTALLATION and
                    // NO_LOCATION placeholders.
                    Plant(
                        status = status,
                        plantId = id,
                        name = info.name ?: "No name",
                        description = info.description.orEmpty(),
                        installation = info.installation?.withPlantId(id)?.toPlantInstallation()
                            ?: PlantInstallation.NO_INSTALLATION,
                        location = info.location?.withPlantId(id)?.toPlantLocation() ?: PlantLocation.NO_LOCATION,
                    )
                }
            }?.forEach {
                // The set is linked, so it keeps response order, and a Plant equal to one already
                // present is not added again.
                repository.plants.add(it)
            }
            repository.loaded = true
            Success(repository.plants.toList())
            } catch (t: Throwable) {
                repository.semaphore.release()
                throw t
            }
        }?.also {
            repository.semaphore.release()
        } ?: Error(
            reason = Error.Reason.UNEXPECTED_API_RESULT,
            throwable = Throwable("ApiPlantsList is null."),
            -1,
        )
    }
}
