package plant

import de.telnevio.apps.android.core.ApiResult
import app.measure.PlantEntity
import usecase.PlantProfileUseCase

/**
 * The plant source of SharedViewModel (loadPlant: `plantRepository.repository.getPlantById`): the plant
 * profile's use case over the domain layer's GetPlantByIdUseCase.
 */
class SolroLioRepository(plants: PlantProfileUseCase) {
    val repository: PlantSource = PlantSource(plants)

    class PlantSource(private val plants: PlantProfileUseCase) {
        suspend fun getPlantById(plantId: String): ApiResult<PlantEntity> = plants.getPlant(plantId)
    }
}
