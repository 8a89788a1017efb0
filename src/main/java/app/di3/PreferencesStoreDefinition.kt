/*
 * Koin definition that builds a PreferencesStoreImpl with no arguments; trackingHistoryModule
 * binds it as PreferencesStore<TextProvider>.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storeimpl.PreferencesStoreImpl

class PreferencesStoreDefinition : Function2<Scope, ParametersHolder, PreferencesStoreImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PreferencesStoreImpl = PreferencesStoreImpl()
}
