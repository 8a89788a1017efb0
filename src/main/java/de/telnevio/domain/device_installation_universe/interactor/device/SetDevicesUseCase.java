/*
 * Stores a device list with its model tag name and model name through the repository. It runs
 * SetDevicesOnEach, which holds this use case and so its device store, for each value the
 * repository's flow emits.
 */
package de.telnevio.domain.device_installation_universe.interactor.device;

import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList;

import devices.DeviceListRepository;

import holders3.DeviceStoreHolder;

import kotlinx.coroutines.flow.Flow;

public final class SetDevicesUseCase {
    public final DeviceStoreHolder deviceStore;
    public final DeviceListRepository repository;

    public SetDevicesUseCase(DeviceListRepository repository, DeviceStoreHolder deviceStore) {
        this.repository = repository;
        this.deviceStore = deviceStore;
    }

    public final Flow execute(DeviceList devices, String modelTagName, String modelName) {
        // onEach runs before the value reaches the collector, so downstream sees each result only
        // after the action finishes.
        return kotlinx.coroutines.flow.FlowKt.onEach(this.repository.setDeviceList(devices, modelTagName, modelName), new SetDevicesOnEach(this));
    }
}
