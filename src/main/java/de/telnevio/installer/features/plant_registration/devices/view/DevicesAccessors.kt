package de.telnevio.installer.features.plant_registration.devices.view

import androidx.lifecycle.LiveData
import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import de.telnevio.installer.base.presentation.view.model.ObservableResource
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.features.plant_registration.devices.viewmodel.PlantDevicesViewModel
import de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel.PlantRegistrationSharedViewModel
import de.telnevio.sdk.entity.Product

/*
 * The devices screen's view model and list adapter in the property form the devices fragment reads
 * them in (each is the getX() of the class).
 */

internal val PlantDevicesViewModel.addingDeviceState: SingleLiveEvent<PlantDevicesViewModel.DeviceAddingState>
    get() = getAddingDeviceState()

internal val PlantDevicesViewModel.devicesDataState: SingleLiveEvent<PlantRegistrationSharedViewModel.DataStatus>
    get() = getDevicesDataState()

internal val PlantDevicesViewModel.devices: LiveData<List<PlantProductDevice>>
    get() = getDevices()

internal val PlantDevicesViewModel.additionalDevices: SingleLiveEvent<List<PlantProductDevice>>
    get() = getAdditionalDevices()

/** Loads the product list (every read starts a load, as getProducts() does). */
internal val PlantDevicesViewModel.products: ObservableResource<List<Product>>
    get() = getProducts()

internal val PlantRegistrationDevicesAdapter.clickEvent: SingleLiveEvent<PlantProductDevice>
    get() = getClickEvent()
