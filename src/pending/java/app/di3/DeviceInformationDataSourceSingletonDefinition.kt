/*
 * Builds a DeviceInformationMetaDataLocalDataSource that gets the Android context twice: once
 * directly, and once inside a FileLocalizationLoaderImpl bound to LocalDeviceInformationMetaData.
 */
package app.di3

import de.telnevio.data.device_installation_universe.datasource.common.files.FileLocalizationLoaderImpl
import de.telnevio.data.device_installation_universe.datasource.deviceinformation.DeviceInformationMetaDataLocalDataSource
import device.information.LocalDeviceInformationMetaData
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parsing.DeviceInformationGson

 class DeviceInformationDataSourceSingletonDefinition: Function2<Scope, ParametersHolder, DeviceInformationMetaDataLocalDataSource> {
    /**
     * Parsing uses DeviceInformationGson, not the LocalizedGson of the firmware and grid loaders,
     * and the loader is built on each invocation rather than resolved from the scope.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        DeviceInformationMetaDataLocalDataSource(
            scope.androidContext(),
            FileLocalizationLoaderImpl(
                scope.androidContext(),
                LocalDeviceInformationMetaData::class,
                DeviceInformationGson()))
}
