/*
 * Koin definition that builds BaseUrlProviderImpl on universeDataStore, the preferences DataStore
 * also passed to the cluster type, grid setting and plant params sources.
 */
package app.di3

import de.telnevio.data.device_installation_universe.datasource.connection.BaseUrlProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BaseUrlProviderDefinition : Function2<Scope, ParametersHolder, BaseUrlProviderImpl> {
  override fun invoke(`$this$single`: Scope, it: ParametersHolder): BaseUrlProviderImpl = BaseUrlProviderImpl((`$this$single`.androidContext().universeDataStore))
}
