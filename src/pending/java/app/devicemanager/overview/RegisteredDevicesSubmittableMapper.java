/*
 * Turns the current enriched device list into a Flow. A non-null list is converted by
 * DeviceListMapper into a DeviceList and passed to SetDevicesUseCase.execute with two null
 * arguments. The resulting flow goes through transformLatest with the view model's flatMapLatest
 * body, and the result is wrapped in the view model's map adapter. A null list produces no call to
 * the use case; instead it returns a SingleValueFlow holding one Resource.Error.
 */
package app.devicemanager.overview;

import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList;
import de.telnevio.domain.device_installation_universe.interactor.device.SetDevicesUseCase;
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerOverviewViewModel;
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerOverviewViewModel$setRegisteredDevicesSubmittable$lambda$8$lambda$7$$inlined$flatMapLatest$1;
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerOverviewViewModel$setRegisteredDevicesSubmittable$lambda$8$lambda$7$$inlined$map$1;

import app.apierror.Resource;
import app.devicelist.DeviceListMapper;
import app.devices.EnrichedDeviceList;

import flow.ops.SingleValueFlow;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class RegisteredDevicesSubmittableMapper implements Function1 {
    public final SetDevicesUseCase $interactor;
    public final DeviceManagerOverviewViewModel $this_run;

    public RegisteredDevicesSubmittableMapper(SetDevicesUseCase setDevicesUseCase, DeviceManagerOverviewViewModel deviceManagerOverviewViewModel) {
        this.$interactor = setDevicesUseCase;
        this.$this_run = deviceManagerOverviewViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        EnrichedDeviceList it = (EnrichedDeviceList) obj;
        if (it != null) {
            DeviceList deviceList = DeviceListMapper.toDeviceList(it);
            // transformLatest cancels the transformation still running for an earlier upstream
            // value when a newer one arrives, so only the latest value's work runs to completion.
            Flow latest = FlowKt.transformLatest($interactor.execute(deviceList, null, null),
                    new DeviceManagerOverviewViewModel$setRegisteredDevicesSubmittable$lambda$8$lambda$7$$inlined$flatMapLatest$1(this.$this_run, null));
            return new DeviceManagerOverviewViewModel$setRegisteredDevicesSubmittable$lambda$8$lambda$7$$inlined$map$1(latest);
        }
        // Null input does not throw. Collectors receive this error as a flow value whose Throwable
        // carries a fixed message.
        Resource.Error error = new Resource.Error(null, new Throwable("Current DeviceList not available!"), null, 5);
        return new SingleValueFlow(error);
    }
}
