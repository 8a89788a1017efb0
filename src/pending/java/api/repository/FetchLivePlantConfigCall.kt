/*
 * Wraps the configuration request for one plant as a no-argument function. The plant service is
 * read from the repository each time the function is invoked.
 */
package api.repository

import network.ApiResponse
import de.telnevio.apps.android.api.data.network.model.ApiLivePlantConfig

internal class FetchLivePlantConfigCall(
	private val repository: PlantLiveDataRepository,
	private val plantId: String
) : () -> ApiResponse<ApiLivePlantConfig> {
	override fun invoke(): ApiResponse<ApiLivePlantConfig> = repository.plant.getPlantConfig(plantId).execute()
}
