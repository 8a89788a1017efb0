package de.telnevio.domain.device_installation_universe.interactor.device;

import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList;

import devices.DeviceListRepository;

import holders3.SecondDataHolder;

import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

public final class SetDevicesUseCase {
    public final SecondDataHolder deviceStore;
    public final DeviceListRepository repository;

    public SetDevicesUseCase(DeviceListRepository repository, SecondDataHolder deviceStore) {
        this.repository = repository;
        this.deviceStore = deviceStore;
    }

    public final FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 execute(DeviceList devices, String modelTagName, String modelName) {
        // The onEach step runs for every emission from the repository before it reaches the
        // collector. This keeps the device store in step with what was set.
        return new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(this.repository.setDeviceList(devices, modelTagName, modelName), new SetDevicesUseCase$execute$1(this, null));
    }
}
