/*
 * Fetches plant information by passing a request lambda and a transform lambda to the execute
 * helper inherited from DigitalTwinApiDataSource. The request asks PlantApi for the plant
 * "Plant:1", and the transform turns each resulting Resource state into the same state carrying a
 * PlantInfo built with toModel.
 */
package de.telnevio.apps.android.universe.network.endpoint.plants.v1

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import kotlinx.coroutines.flow.Flow
import client.ApiClient
import client.ApiConfig
import plantinfo.PlantInfo
import plantmapping.toModel
import app.plant.info.ApiPlantResponseV1
import app.network2.DataSource2
import app.network2.PlantApi
import app.apierror.Resource

internal class PlantsApiDataSourceV1Impl(
    connectivity: ApiClient,
    errorManager: ApiConfig,
    private val api: PlantApi
) : DigitalTwinApiDataSource(connectivity, errorManager), DataSource2 {

    /**
     * Each of the four Resource states is rebuilt as the same state, and only the payload type
     * changes, from ApiPlantResponseV1 to PlantInfo; a null body stays null.
     */
    override fun getPlantInfo(): Flow<Resource<PlantInfo>> =
        execute(
            request = { api.getPlant("Plant:1") },
            transform = { resource: Resource<ApiPlantResponseV1> ->
                when (resource) {
                    is Resource.Empty -> {
                        Resource.Empty(
                            resource.value?.let(::toModel)
                        )
                    }

                    is Resource.Error -> {
                        // Reason and throwable are carried over unchanged, and a body delivered
                        // with the error is still converted rather than dropped.
                        Resource.Error(
                            reason = resource.reason,
                            value = resource.value?.let(::toModel),
                            throwable = resource.throwable
                        )
                    }

                    is Resource.Loading -> {
                        Resource.Loading(
                            resource.value?.let(::toModel)
                        )
                    }

                    is Resource.Success -> {
                        // A success without a body stays a success without plant info.
                        Resource.Success(resource.value?.let(::toModel))
                    }
                }
            },
            null
        )
}
