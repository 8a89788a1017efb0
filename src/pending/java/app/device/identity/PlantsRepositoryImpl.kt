/*
 * Supplies device identity by returning the data source's observed PlantInfo flow unchanged, with
 * no mapping or caching.
 */
package app.device.identity

import app.apierror.Resource
import app.network2.PlantsApiDataSource2
import kotlinx.coroutines.flow.Flow
import plantinfo.PlantInfo

class PlantsRepositoryImpl constructor(
    private val plantsApiDataSourceV1: PlantsApiDataSource2,
) : DeviceIdentitySource {

    override fun identityFlow(): Flow<Resource<PlantInfo>> = plantsApiDataSourceV1.observeData()
}
