/*
 * Holds the device lists for one plant registration step and reports, through single-fire events,
 * whether every device has a serial number. setDevices splits an incoming list into regular
 * devices and user-added devices, publishes both and recomputes the filled status. storeDevice and
 * getDevices recompute that status too. addNewDevice matches the typed name against the product
 * list, so getProducts must have delivered before a device can be added. Subscriptions are added
 * to the base class's disposables.
 */
package de.telnevio.installer.features.plant_registration.devices.viewmodel

import androidx.lifecycle.LiveData

import de.telnevio.domain.base.exception.InstallerAppException
import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import de.telnevio.domain.plant_registration.interactor.StorePlantProductDeviceUseCase
import de.telnevio.domain.service.interactor.GetProductsUseCase
import de.telnevio.installer.base.presentation.view.model.ObservableResource
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import de.telnevio.installer.base.utils.AppConstants
import de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel.PlantRegistrationSharedViewModel
import de.telnevio.installer.utils.culture
import de.telnevio.sdk.entity.Product

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PlantDevicesViewModel(private val storeDeviceUseCase: StorePlantProductDeviceUseCase, private val getProductsUseCase: GetProductsUseCase) : BaseViewModel() {
    /**
     * updateDevicesData writes a serial into this object and then republishes devicesList, so the
     * list shows the change only when this is an object held in it.
     */
    var device: PlantProductDevice? = null
    private val devicesObservable: SingleLiveEvent<List<PlantProductDevice>> by lazy {
        SingleLiveEvent<List<PlantProductDevice>>()
    }
    private val additionalDevicesObservable: SingleLiveEvent<List<PlantProductDevice>> by lazy {
        SingleLiveEvent<List<PlantProductDevice>>()
    }

    private val additionalDevicesList: MutableList<PlantProductDevice> by lazy {
        mutableListOf<PlantProductDevice>()
    }

    val devicesList: MutableList<PlantProductDevice> by lazy {
        mutableListOf<PlantProductDevice>()
    }

    val productsObservable: ObservableResource<List<Product>> by lazy {
        ObservableResource<List<Product>>()
    }

    val deviceAddingState: SingleLiveEvent<DeviceAddingState> by lazy {
        SingleLiveEvent<DeviceAddingState>()
    }

    private val devicesDataStatus: SingleLiveEvent<PlantRegistrationSharedViewModel.DataStatus> by lazy {
        SingleLiveEvent<PlantRegistrationSharedViewModel.DataStatus>()
    }

    init {
        deviceAddingState.value = DeviceAddingState.DEFAULT
    }

    fun getAddingDeviceState(): SingleLiveEvent<DeviceAddingState> {
        return deviceAddingState
    }

    fun getDevicesDataState(): SingleLiveEvent<PlantRegistrationSharedViewModel.DataStatus> {
        return devicesDataStatus
    }

    fun getDevices(): LiveData<List<PlantProductDevice>> {
        // Posts a fresh filled status each time the devices are requested.
        validateAllDevicesFilled(devicesList)
        return devicesObservable
    }

    fun setDevices(list: List<PlantProductDevice>) {
        devicesList.clear()
        additionalDevicesList.clear()
        // Devices with isNewDevice false go here and those with true go to the additional list;
        // for example, three devices with one new one give two and one. The events receive the
        // list objects themselves.
        devicesList.addAll(list.filter { !it.isNewDevice })
        devicesObservable.value = devicesList
        additionalDevicesList.addAll(list.filter { it.isNewDevice })
        additionalDevicesObservable.value = additionalDevicesList
        validateAllDevicesFilled(devicesList, additionalDevicesList)
    }

    fun getAdditionalDevices(): SingleLiveEvent<List<PlantProductDevice>> {
        return additionalDevicesObservable
    }

    fun storeDevice(device: PlantProductDevice) {
        // Copies the serial into the regular device with the same id; additional devices are not
        // looked up, so for them only the passed object carries the serial.
        val mDevice: PlantProductDevice? = devicesList.firstOrNull { it.id == device.id }
        mDevice?.productSerialNumber = device.productSerialNumber
        // A new device gets an id one above the highest id of both lists, for example 8 when the
        // highest is 7, so each added device keeps a row of its own. This throws if both are empty.
        if (device.id == 0) device.id = (devicesList + additionalDevicesList).maxOf { it.id } + 1
        // Runs after the copy above so the status already counts the new serial.
        validateAllDevicesFilled()
        val disposable = storeDeviceUseCase.storeDevice(device).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.single()).subscribe({ }, { })
        addDisposable(disposable)
    }

    fun addNewDevice(deviceSerialNumber: String, deviceName: String) {
        // The first call only moves DEFAULT to EDITING. Any later call moves to ADDING and tries
        // to add. Success returns to DEFAULT, while a failure sets an error state, from which the
        // next call tries again.
        if (deviceAddingState.value == DeviceAddingState.DEFAULT) {
            deviceAddingState.value = DeviceAddingState.EDITING
        } else {
            deviceAddingState.value = DeviceAddingState.ADDING
        }

        if (deviceAddingState.value == DeviceAddingState.ADDING) {
            // Null when products have not loaded yet or when no product name equals the typed name
            // exactly.
            val product: Product? = productsObservable.value?.firstOrNull { it.name == deviceName }
            if (product != null && deviceSerialNumber.isNotEmpty() && deviceName.isNotEmpty()) {
                // The id 0 lets storeDevice assign the next id.
                val device = PlantProductDevice(0, product.productId.toString(), product.name, "", "", product.productGroup, "", deviceSerialNumber, "", true)
                deviceAddingState.value = DeviceAddingState.DEFAULT
                // Added before storeDevice, so its maximum over both lists never runs on empty
                // lists here; with no other devices, the device's own id 0 yields the new id 1.
                additionalDevicesList.add(device)
                additionalDevicesObservable.value = additionalDevicesList
                storeDevice(device)
            } else {
                // An empty name is reported as a product error; any other failed case reports
                // ERROR_SERIAL.
                if (deviceName.isEmpty()) {
                    deviceAddingState.value = DeviceAddingState.ERROR_PRODUCT
                } else deviceAddingState.value = DeviceAddingState.ERROR_SERIAL
            }
        }
    }

    /**
     * FILLED only when every device in both lists has a non-empty serial. Empty lists count as
     * filled, because all() is true for an empty list.
     */
    private fun validateAllDevicesFilled(list: List<PlantProductDevice> = devicesList, additionalDeviceList: List<PlantProductDevice> = additionalDevicesList) {
        val isFilled = list.all { it.productSerialNumber.isNotEmpty() }
        val isFilledAdditionalDevices = additionalDeviceList.all { it.productSerialNumber.isNotEmpty() }
        if (isFilled && isFilledAdditionalDevices) devicesDataStatus.value = PlantRegistrationSharedViewModel.DataStatus.FILLED else devicesDataStatus.value = PlantRegistrationSharedViewModel.DataStatus.UNFILLED
    }

    fun setCurrentSelectedDevice(device: PlantProductDevice) {
        this.device = device
    }

    fun updateDevicesData(mSerialNumber: String = "") {
        // Does nothing without a selected device or with an empty serial, so an empty result never
        // clears a stored serial.
        if (device == null || mSerialNumber.isEmpty()) return
        device?.productSerialNumber = mSerialNumber
        devicesObservable.value = devicesList
    }

    fun getProducts(): ObservableResource<List<Product>> {
        // Loads products for the configured region and culture on the io scheduler and delivers
        // them on the main thread; only InstallerAppException errors reach the error event.
        val disposable = getProductsUseCase.build(AppConstants.region, "", culture).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            productsObservable.value = it
        }, {
            if (it is InstallerAppException) productsObservable.error.value = it
        })
        addDisposable(disposable)
        return productsObservable
    }

    /**
     * DEFAULT and EDITING are the idle and input stages; ADDING is set only briefly inside
     * addNewDevice before it ends in DEFAULT or an error state.
     */
    enum class DeviceAddingState { DEFAULT, EDITING, ADDING, ERROR_PRODUCT, ERROR_SERIAL }
}
