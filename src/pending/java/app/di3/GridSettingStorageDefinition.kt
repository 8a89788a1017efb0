/*
 * Koin definition building the grid setting storage on universeDataStore; the scope needs
 * androidContext set at Koin start, or resolving this singleton fails.
 */
package app.di3

import de.telnevio.data.device_installation_universe.datasource.gridsetting.GridSettingStorageDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GridSettingStorageDefinition : Function2<Scope, ParametersHolder, GridSettingStorageDataSourceImpl> {
  override fun invoke(`$this$single`: Scope, it: ParametersHolder): GridSettingStorageDataSourceImpl = GridSettingStorageDataSourceImpl((`$this$single`.androidContext().universeDataStore))
}
