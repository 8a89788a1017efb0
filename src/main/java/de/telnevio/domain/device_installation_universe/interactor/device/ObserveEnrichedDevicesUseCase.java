/*
 * Adds images and names to a device list. The model tag ids of every device are collected, sorted
 * and sent to the image and name repositories, and EnrichDeviceListTransform combines the two
 * resulting flows with the original list.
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

public final class ObserveEnrichedDevicesUseCase {
    public final DeviceImageRepository imageRepository;
    public final DeviceListRepository repository;
    public final DeviceNameRepository nameRepository;

    public ObserveEnrichedDevicesUseCase(DeviceListRepository repository, DeviceImageRepository imageRepository, DeviceNameRepository nameRepository) {
        this.repository = repository;
        this.imageRepository = imageRepository;
        this.nameRepository = nameRepository;
    }

    /**
     * Static, so callers pass the use case in explicitly; only its image and name repositories are
     * read here.
     */
    public static final Flow enrichDeviceList(ObserveEnrichedDevicesUseCase observeEnrichedDevicesUseCase, DeviceList deviceList) {
        // Discovered devices come first, then registered ones. A model tag id appears once for
        // each device that holds it, because nothing removes duplicates.
        List list = ListUtils.plus((Collection) deviceList.getDiscoveredDevices(), (Iterable) deviceList.getRegisteredDevices());
        // Model tag ids of all discovered and registered devices
        List modelTagIds = new ArrayList();
        for (Object device : list) {
            ModelTagId modelTagId = ((DigitalTwinDevice) device).getModelTagId();
            // Devices without a model tag id are skipped, so a list in which every id is null
            // sends empty lists to both repositories.
            if (modelTagId != null) {
                modelTagIds.add(modelTagId);
            }
        }
        List<ModelTagId> sortedList = ListUtils.sorted(modelTagIds);
        return kotlinx.coroutines.flow.FlowKt.combine(observeEnrichedDevicesUseCase.imageRepository.getDeviceImageIdentifier(sortedList), observeEnrichedDevicesUseCase.nameRepository.getModelTagNames(sortedList), new EnrichDeviceListTransform(deviceList));
    }
}
