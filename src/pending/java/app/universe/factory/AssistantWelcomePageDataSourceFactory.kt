/*
 * Builds the welcome page data source on each invoke from Universe's backend and network client
 * and the object that the service builder's b returns for WelcomePageApi.
 */
package app.universe.factory

import de.telnevio.apps.android.universe.Universe
import de.telnevio.apps.android.universe.network.endpoint.assistant.welcomepage.v1.AssistantWelcomePageApiDataSourceV1Impl
import app.flow.WelcomePageApi

class AssistantWelcomePageDataSourceFactory: Function0<AssistantWelcomePageApiDataSourceV1Impl> {

    override fun invoke(): AssistantWelcomePageApiDataSourceV1Impl {
        val backend = Universe.getBackend()
        val client = Universe.getNetworkClient()
        // Each call reads Universe again, so every invoke yields a new data source.
        val api = Universe.getStore().getServiceBuilder().b(WelcomePageApi::class.java)

        return AssistantWelcomePageApiDataSourceV1Impl(backend, client, api)
    }
}
