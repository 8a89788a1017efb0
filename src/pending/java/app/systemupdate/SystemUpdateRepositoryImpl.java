/*
 * Implements the update operations by delegating straight to two API data sources. Local-update
 * reads and writes go to the local update source, scoped to the current device component, and
 * subdevice reads and writes go to the subdevice source. Each Flow comes back from the data source
 * unchanged, and the interface's alias methods reach these same four.
 */
package app.systemupdate;

import kotlinx.coroutines.flow.Flow;
import app.apierror.Resource;
import app.device2.GarvaVoRequestType.ComponentId;
import de.telnevio.apps.android.digitaltwin.network.endpoint.systemupdate.local.v2.LocalUpdateApiDataSourceV2Impl;
import de.telnevio.apps.android.digitaltwin.network.endpoint.systemupdate.subdevice.v2.SubDeviceUpdateApiDataSourceV2Impl;
import subdevice2.SetAccessRequest;
import update.LocalUpdateConfiguration;

import kotlin.Unit;

public final class SystemUpdateRepositoryImpl implements ServicePermissionSource {
    public final LocalUpdateApiDataSourceV2Impl localUpdateApi;
    public final SubDeviceUpdateApiDataSourceV2Impl subdeviceUpdateApi;

    public SystemUpdateRepositoryImpl(LocalUpdateApiDataSourceV2Impl localUpdateApi,
                                      SubDeviceUpdateApiDataSourceV2Impl subdeviceUpdateApi) {
        this.localUpdateApi = localUpdateApi;
        this.subdeviceUpdateApi = subdeviceUpdateApi;
    }

    @Override
    public Flow<Resource<LocalUpdateConfiguration>> fetchUpdates() {
        // The component is fixed to ComponentId.CurrentDevice.INSTANCE, so callers cannot target
        // another component through this class.
        return this.localUpdateApi.getLocalUpdate(ComponentId.CurrentDevice.INSTANCE);
    }

    @Override
    public Flow<Resource<Unit>> applyUpdateConfig(SetAccessRequest setAccessRequest) {
        return this.subdeviceUpdateApi.setSubDeviceUpdate(setAccessRequest);
    }

    @Override
    public Flow<Resource<Unit>> startUpdate(LocalUpdateConfiguration localUpdateConfiguration) {
        return this.localUpdateApi.setLocalUpdate(localUpdateConfiguration, ComponentId.CurrentDevice.INSTANCE);
    }

    @Override
    public Flow<Resource<SetAccessRequest>> getSubdeviceUpdates() {
        return this.subdeviceUpdateApi.getSubDeviceUpdate();
    }
}
