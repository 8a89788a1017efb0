package app.di2

import mapping.VelriVanRepository
import gms.activepower.mapping.ItemRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition that builds an VelriVanRepository over the ItemRepository resolved
 * from the scope.
 */
class DeviceInfoSingleton : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val repository = scope.get<ItemRepository>(ItemRepository::class, null)
        return VelriVanRepository(repository)
    }
}
