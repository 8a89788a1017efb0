package app.di3

import de.telnevio.data.device_installation_universe.datasource.common.files.FileLocalizationLoaderImpl
import de.telnevio.data.device_installation_universe.datasource.gms.RalsaZaServicesMetaDataDataSourceImpl
import kotlin.jvm.functions.Function2
import localgrid.LocalRalsaZaServicesConfigurationMetaData
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parsing.LocalizedGson

 /**
  * Builds its own loader bound to LocalRalsaZaServicesConfigurationMetaData with a new
  * LocalizedGson; unlike the firmware source, the context goes only to the loader and not to the
  * data source.
  */
 class GmsDataSourceSingletonDefinition: Function2<Scope, ParametersHolder, RalsaZaServicesMetaDataDataSourceImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        RalsaZaServicesMetaDataDataSourceImpl(
            FileLocalizationLoaderImpl(
                scope.androidContext(),
                    LocalRalsaZaServicesConfigurationMetaData::class,
                    LocalizedGson()))
}
