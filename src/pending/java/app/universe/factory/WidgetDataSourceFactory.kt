/*
 * Makes a new widget data source on each invoke from Universe's backend and network client and the
 * object that b returns for WidgetApi.
 */
package app.universe.factory

import de.telnevio.apps.android.universe.Universe
import de.telnevio.apps.android.universe.network.endpoint.widget.v1.WidgetApiDataSourceV1Impl
import widget.WidgetApi

class WidgetDataSourceFactory: Function0<WidgetApiDataSourceV1Impl> {

    override fun invoke(): WidgetApiDataSourceV1Impl {
        val backend = Universe.getBackend()
        val client = Universe.getNetworkClient()
        val api = Universe.getStore().getServiceBuilder().b(WidgetApi::class.java)

        return WidgetApiDataSourceV1Impl(backend, client, api)
    }
}
