package app.pair;

import app.api4.DeviceInfoApi;
import app.api4.PlantInfoApi;

/**
 * Both fields are final; the constructor stores them without null checks.
 */
public final class StatusPair {
    public final DeviceInfoApi deviceInfo;
    public final PlantInfoApi plantInfo;

    public StatusPair(DeviceInfoApi deviceInfo, PlantInfoApi plantInfo) {
        this.deviceInfo = deviceInfo;
        this.plantInfo = plantInfo;
    }

    /** SharedViewModel's energy balance sources (recent and live): the plant info API's current balance. */
    public PlantInfoApi getRepository() { return plantInfo; }
    public PlantInfoApi getLiveRepository() { return plantInfo; }
}
