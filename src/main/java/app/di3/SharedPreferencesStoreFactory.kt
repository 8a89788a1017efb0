/*
 * Builds an EnergyDataStore as a Koin definition from one dependency the scope resolves by type,
 * ignoring parameters.
 */
package app.di3

import auth4.EnergyDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SharedPreferencesStoreFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = EnergyDataStore(scope.get())
}
