/*
 * Builds the auth data source from Universe's backend, client and the AuthApi object from b, plus
 * a registry lookup factory and a handler that pushes tokens into Universe's connection.
 */
package app.universe.factory

import auth5.AuthApi
import de.telnevio.apps.android.universe.Universe
import de.telnevio.apps.android.universe.network.endpoint.auth.v1.AuthApiDataSourceV1Impl

class AuthDataSourceFactory: Function0<AuthApiDataSourceV1Impl> {

    override fun invoke(): AuthApiDataSourceV1Impl {
        val backend = Universe.getBackend()
        val client = Universe.getNetworkClient()
        val api = Universe.getStore().getServiceBuilder().b(AuthApi::class.java)
        // New helper instances are made on every invoke and are not shared between data sources.
        val registryLookupFactory = RegistryLookupFactory()
        val configurationUpdateHandler = ConfigurationUpdateHandler()

        return AuthApiDataSourceV1Impl(
            backend,
            client,
            api,
            registryLookupFactory,
            configurationUpdateHandler,
        )
    }
}
