/*
 * Koin definition building PlantRalsaZaParamsDataSourceImpl on universeDataStore; the parameters
 * holder is ignored, so values passed at lookup have no effect on the built source.
 */
package app.di3

import de.telnevio.data.device_installation_universe.datasource.portal.registration.activepower.PlantRalsaZaParamsDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlantRalsaZaParamsDefinition : Function2<Scope, ParametersHolder, PlantRalsaZaParamsDataSourceImpl> {
  override fun invoke(`$this$single`: Scope, it: ParametersHolder): PlantRalsaZaParamsDataSourceImpl = PlantRalsaZaParamsDataSourceImpl((`$this$single`.androidContext().universeDataStore))
}
