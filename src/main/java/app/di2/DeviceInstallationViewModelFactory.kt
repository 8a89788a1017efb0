/*
 * Koin definition function that combines the scope's ItemStore and ConnectionHolder into a new
 * PairHolder. It resolves both without qualifiers and ignores the parameters holder.
 */
package app.di2

import app.holder2.PairHolder
import app.universe.factory.ConnectionHolder
import app.universe.factory.ItemStore

/**
 * Factory for creating PairHolder instances
 * Dependencies: ItemStore, ConnectionHolder
 */
class DeviceInstallationViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PairHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PairHolder {
        val itemStore = scope.get(ItemStore::class, null) as ItemStore
        val connectionHolder = scope.get(ConnectionHolder::class, null) as ConnectionHolder
        // Both lookups finish before construction, so a missing binding for either one aborts
        // creation and no PairHolder is built.
        return PairHolder(itemStore, connectionHolder)
    }
}
