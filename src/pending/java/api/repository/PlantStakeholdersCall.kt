/*
 * Defers a getPlantStakeholders request for one plant, made through the repository's monitoring
 * service, until this function is invoked.
 */
package api.repository

import app.plant.stakeholder.PlantStakeholdersDto
import network.ApiResponse

class PlantStakeholdersCall(
    private val repository: PlantStakeholdersRepository,
    private val plantId: String,
) : () -> ApiResponse<PlantStakeholdersDto> {
    override fun invoke(): ApiResponse<PlantStakeholdersDto> =
        repository.monitoringApiService.getPlantStakeholders(plantId).execute()
}
