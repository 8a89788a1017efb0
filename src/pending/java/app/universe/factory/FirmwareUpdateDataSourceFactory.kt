/*
 * Makes a new firmware update data source on every invoke from Universe's backend and network
 * client and the object that b returns for SystemUpdateApi.
 */
package app.universe.factory

import de.telnevio.apps.android.universe.Universe
import de.telnevio.apps.android.universe.network.endpoint.firmwareupdate.v1.FirmwareUpdateApiDataSourceV1Impl
import state2.SystemUpdateApi

class FirmwareUpdateDataSourceFactory: Function0<FirmwareUpdateApiDataSourceV1Impl> {

    override fun invoke(): FirmwareUpdateApiDataSourceV1Impl {
        val backend = Universe.getBackend()
        val client = Universe.getNetworkClient()
        val api = Universe.getStore().getServiceBuilder().b(SystemUpdateApi::class.java)

        return FirmwareUpdateApiDataSourceV1Impl(backend, client, api)
    }
}
