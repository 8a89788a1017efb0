/*
 * Returns ApiClient's pairing service as a Koin definition, ignoring the scope and the parameters.
 */
package app.di3

import de.telnevio.apps.android.api.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairingServiceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ApiClient.getPairingService()
}
