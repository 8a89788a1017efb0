package app.systemupdate;

import kotlinx.coroutines.flow.Flow;
import app.apierror.Resource;
import subdevice2.SetAccessRequest;
import update.LocalUpdateConfiguration;

import kotlin.Unit;

/**
 * Update operations; each returns a Flow yielding a Resource, with Unit where no payload comes
 * back.
 */
public interface ServicePermissionSource {
    Flow<Resource<LocalUpdateConfiguration>> fetchUpdates();

    Flow<Resource<Unit>> applyUpdateConfig(SetAccessRequest setAccessRequest);

    Flow<Resource<Unit>> startUpdate(LocalUpdateConfiguration localUpdateConfiguration);

    Flow<Resource<SetAccessRequest>> getSubdeviceUpdates();

    // The same four under the names the portal service permissions' use cases call.
    default Flow<Resource<LocalUpdateConfiguration>> localUpdate() {
        return fetchUpdates();
    }

    default Flow<Resource<SetAccessRequest>> subDeviceUpdate() {
        return getSubdeviceUpdates();
    }

    default Flow<Resource<Unit>> observeLocalUpdate(LocalUpdateConfiguration localUpdateConfiguration) {
        return startUpdate(localUpdateConfiguration);
    }

    default Flow<Resource<Unit>> observeDevicesUpdate(SetAccessRequest setAccessRequest) {
        return applyUpdateConfig(setAccessRequest);
    }
}
