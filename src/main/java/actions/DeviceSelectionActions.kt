package actions

import app.devices.EnrichedDigitalTwinDevice

/**
 * The device manager overview's sheet actions (implemented by DeviceManagerOverviewActions; written
 * from it): remove a device from the list, register the devices, close the sheet, skip the
 * registration, search again.
 */
interface DeviceSelectionActions {
    fun select(device: EnrichedDigitalTwinDevice)
    fun start()
    fun cancel()
    fun retry()
    fun finish()
    fun skipRegistering()
    fun reloadDevices()
}
