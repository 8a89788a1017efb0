package app.universe.factory

import retrofit2.Retrofit as I_2
import client.ApiClient
import client.ApiConfig
import de.telnevio.apps.android.universe.Universe
import kotlin.jvm.internal.Intrinsics

object UniverseServiceFactory {
    // Returns the service builder, then checks both arguments under the given parameter names
    @JvmStatic
    fun createService(
        backend: ApiClient?,
        backendName: String,
        client: ApiConfig?,
        clientName: String,
    ): I_2 {
        val builder = Universe.getStore().getServiceBuilder()
        // The builder is fetched before the null checks, so a null argument still throws only
        // after the store has been accessed.
        Intrinsics.checkNotNullParameter(backend, backendName)
        Intrinsics.checkNotNullParameter(client, clientName)
        return builder
    }
}
