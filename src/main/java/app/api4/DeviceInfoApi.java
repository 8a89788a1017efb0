package app.api4;

import de.telnevio.apps.android.core.AppResult;

@Deprecated
public interface DeviceInfoApi {
  /**
   * Fetches device information by device id; the method itself is deprecated as well.
   */
  @Deprecated
  AppResult getDeviceInfo(String deviceId);
}
