/*
 * Contract for a stream of PlantInfo results, each wrapped in a Resource.
 */
package app.device.identity;

import app.apierror.Resource;
import plantinfo.PlantInfo;
import kotlinx.coroutines.flow.Flow;

public interface DeviceIdentitySource {
    Flow<Resource<PlantInfo>> identityFlow();
}
