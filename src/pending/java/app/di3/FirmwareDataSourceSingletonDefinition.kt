/*
 * Builds a FirmwareMetaDataLocalDataSourceImpl that takes the Android context both directly and
 * through a FileLocalizationLoaderImpl bound to LocalFirmwareMetaData and parsed with
 * LocalizedGson.
 */
package app.di3

import de.telnevio.data.device_installation_universe.datasource.common.files.FileLocalizationLoaderImpl
import de.telnevio.data.device_installation_universe.datasource.firmware.FirmwareMetaDataLocalDataSourceImpl
import firmware.meta.LocalFirmwareMetaData
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parsing.LocalizedGson

 class FirmwareDataSourceSingletonDefinition: Function2<Scope, ParametersHolder, FirmwareMetaDataLocalDataSourceImpl> {
    /**
     * Each invocation creates its own loader and Gson instance, and neither is looked up in the
     * scope.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        FirmwareMetaDataLocalDataSourceImpl(
            scope.androidContext(),
            FileLocalizationLoaderImpl(
                scope.androidContext(),
                LocalFirmwareMetaData::class,
                LocalizedGson()))
}
