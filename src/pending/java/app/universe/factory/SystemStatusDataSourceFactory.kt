/*
 * Makes a new system status data source on each invoke from Universe's backend and network client
 * and the object that the service builder's b returns for SystemStatusApi.
 */
package app.universe.factory

import de.telnevio.apps.android.universe.Universe
import de.telnevio.apps.android.universe.network.endpoint.systemstatus.v1.SystemStatusApiDataSourceImplV1
import app.api.system.SystemStatusApi

class SystemStatusDataSourceFactory : Function0<SystemStatusApiDataSourceImplV1> {

    override fun invoke(): SystemStatusApiDataSourceImplV1 {
        val backend = Universe.getBackend()
        val client = Universe.getNetworkClient()
        val api = Universe.getStore().getServiceBuilder().b(SystemStatusApi::class.java)

        return SystemStatusApiDataSourceImplV1(backend, client, api)
    }

}
