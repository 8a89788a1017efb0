package app.di2

import app.session3.CommissioningTracker
import app.session3.LocalDeviceTracker
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveEnrichedDevicesUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ScanDevicesUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.SetDevicesUseCase
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerOverviewViewModel
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password.DeviceManagerPasswordViewModel
import holders3.DeviceListSource
import holders3.DeviceStoreHolder
import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * The device manager overview (DeviceManagerRoute.DeviceManagerOverviewScreen): the device's
 * list of devices (devices/v2 twin: the scan, the enriched list, the write of the registered
 * devices), the supported features read again after a registration, and the view model.
 */
internal fun Module.deviceManagerDefinitions() {
    factory { ScanDevicesUseCase(get(), get(), get()) }
    factory { ObserveEnrichedDevicesUseCase(get(), get(), get()) }
    factory { SetDevicesUseCase(get(), DeviceStoreHolder(DeviceListSource(get()))) }
    factory { LocalDeviceTracker(get()) }
    factory { CommissioningTracker(get()) }
    viewModel { DeviceManagerOverviewViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // the device manager password (RemoveDevicesRoute.RemoveDevicesPasswordScreen): the removed devices' ids as its parameter
    factory { ConnectionHolderFactory().invoke(this, it) }
    factory { StatusHolderFactory().invoke(this, it) }
    viewModel { DeviceManagerPasswordViewModelFactory().invoke(this, it) as DeviceManagerPasswordViewModel }
}
