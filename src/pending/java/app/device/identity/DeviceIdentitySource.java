package app.device.identity;

import app.apierror.Resource;
import plantinfo.PlantInfo;
import streams.DataStream;

/**
 * Source of plant identity, delivered as a stream of Resource-wrapped PlantInfo.
 */
public interface DeviceIdentitySource {
    DataStream<Resource<PlantInfo>> identityFlow();
}
