package app.api4;

import de.telnevio.apps.android.core.AppResult;
import de.telnevio.apps.android.core.entity.DeviceDetails;

@Deprecated
public interface DeviceApi {
  /**
   * Returns the device status as an untyped AppResult.
   */
  AppResult getDeviceStatus(String deviceId);

  AppResult<DeviceDetails> getDeviceDetails(String deviceId);
}
