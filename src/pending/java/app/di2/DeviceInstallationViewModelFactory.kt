package app.di2

import app.holder2.PairHolder
import app.universe.factory.ConnectionHolder
import app.universe.factory.ItemStore

/**
 * Factory for creating PairHolder instances
 * Dependencies: ItemStore, ConnectionHolder
 */
class DeviceInstallationViewModelFactory : Function2<xn.a_2, un.a_2, PairHolder> {
    /**
     * ItemStore and ConnectionHolder are both resolved from the scope and passed to the
     * constructor in that order.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): PairHolder {
        val itemStore = scope.b(ItemStore::class, null) as ItemStore
        val connectionHolder = scope.b(ConnectionHolder::class, null) as ConnectionHolder
        return PairHolder(itemStore, connectionHolder)
    }
}
