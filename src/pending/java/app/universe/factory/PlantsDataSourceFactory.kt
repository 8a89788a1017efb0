/*
 * Makes a new plants data source on each invoke from Universe's backend and network client and the
 * object that b returns for PlantApi.
 */
package app.universe.factory

import de.telnevio.apps.android.universe.Universe
import de.telnevio.apps.android.universe.network.endpoint.plants.v1.PlantsApiDataSourceV1Impl
import app.network2.PlantApi

class PlantsDataSourceFactory: Function0<PlantsApiDataSourceV1Impl> {

    override fun invoke(): PlantsApiDataSourceV1Impl {
        val backend = Universe.getBackend()
        val client = Universe.getNetworkClient()
        val api = Universe.getStore().getServiceBuilder().b(PlantApi::class.java)

        return PlantsApiDataSourceV1Impl(backend, client, api)
    }
}
