package app.systemupdate;

import Hm.c_2;
import app.apierror.Resource;
import subdevice2.SetAccessRequest;
import update.LocalUpdateConfiguration;

import kotlin.Unit;

/**
 * Update operations; each returns a c_2 yielding a Resource, with Unit where no payload comes
 * back.
 */
public interface ServicePermissionSource {
    c_2<Resource<LocalUpdateConfiguration>> fetchUpdates();

    c_2<Resource<Unit>> applyUpdateConfig(SetAccessRequest setAccessRequest);

    c_2<Resource<Unit>> startUpdate(LocalUpdateConfiguration localUpdateConfiguration);

    c_2<Resource<SetAccessRequest>> getSubdeviceUpdates();
}
