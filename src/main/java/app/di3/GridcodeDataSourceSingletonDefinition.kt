/*
 * Builds a GridSettingsMetaDataDataSourceImpl around a FileLocalizationLoaderImpl bound to
 * LocalGridConfigurationMetaData and a LocalizedGson, and only the loader receives the Android
 * context.
 */
package app.di3

import app.gridconfig.LocalGridConfigurationMetaData
import de.telnevio.data.device_installation_universe.datasource.common.files.FileLocalizationLoaderImpl
import de.telnevio.data.device_installation_universe.datasource.gridcode.GridSettingsMetaDataDataSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parsing.LocalizedGson

 class GridcodeDataSourceSingletonDefinition: Function2<Scope, ParametersHolder, GridSettingsMetaDataDataSourceImpl> {
    /**
     * The loader and its LocalizedGson are created on each invocation instead of being resolved
     * from the scope, so other definitions do not share them.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        GridSettingsMetaDataDataSourceImpl(
                FileLocalizationLoaderImpl(
                        scope.androidContext(),
                        LocalGridConfigurationMetaData::class,
                        LocalizedGson()))
}
