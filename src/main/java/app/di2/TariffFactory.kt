/*
 * Builds the config package's ConfigHolder, a different class from app.repository2.ConfigHolder,
 * from the ItemsSource resolved out of the Koin scope, one new instance per call.
 */
package app.di2

import app.list2.ItemsSource
import config.ConfigHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class TariffFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val itemsSource = scope.get<ItemsSource>(ItemsSource::class, null)
        return ConfigHolder(itemsSource)
    }
}
