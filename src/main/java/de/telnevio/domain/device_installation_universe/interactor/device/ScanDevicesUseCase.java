/*
 * Enriches a scanned device list with images and names. It gathers each device's model tag id,
 * sorts the ids and combines the image and name lookups for them with the list through
 * EnrichDeviceListTransform.
 */
package de.telnevio.domain.device_installation_universe.interactor.device;

import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList;
import de.telnevio.apps.android.digitaltwin.entity.device.management.DigitalTwinDevice;

import app.device.repository.DeviceImageRepository;
import app.device.repository.DeviceNameRepository;

import devices.DeviceListRepository;

import collections.ListUtils;

import model.ModelTagId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class ScanDevicesUseCase {
    public final DeviceImageRepository imageRepository;
    public final DeviceListRepository repository;
    public final DeviceNameRepository nameRepository;

    public ScanDevicesUseCase(DeviceListRepository repository, DeviceImageRepository imageRepository, DeviceNameRepository nameRepository) {
        this.repository = repository;
        this.imageRepository = imageRepository;
        this.nameRepository = nameRepository;
    }

    /**
     * Static helper that takes the use case as an argument and uses only its image and name
     * repositories.
     */
    public static final Flow enrichDeviceList(ScanDevicesUseCase scanDevicesUseCase, DeviceList deviceList) {
        // Concatenation keeps discovered devices ahead of registered ones and keeps duplicates, so
        // two devices sharing an id yield that id twice.
        List list = ListUtils.plus((Collection) deviceList.getDiscoveredDevices(), (Iterable) deviceList.getRegisteredDevices());
        // Model tag ids of all discovered and registered devices
        List modelTagIds = new ArrayList();
        for (Object device : list) {
            ModelTagId modelTagId = ((DigitalTwinDevice) device).getModelTagId();
            if (modelTagId != null) {
                modelTagIds.add(modelTagId);
            }
        }
        List<ModelTagId> sortedList = ListUtils.sorted(modelTagIds);
        // combine waits until both lookups have emitted, then re-runs the transform whenever
        // either emits, each time with the latest image and name results.
        return kotlinx.coroutines.flow.FlowKt.combine(scanDevicesUseCase.imageRepository.getDeviceImageIdentifier(sortedList), scanDevicesUseCase.nameRepository.getModelTagNames(sortedList), new EnrichDeviceListTransform(deviceList));
    }
}
