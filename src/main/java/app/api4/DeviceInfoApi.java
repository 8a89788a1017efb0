/*
 * Deprecated contract with one deprecated call that reads device info by device id as an untyped
 * ApiResult.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;

@Deprecated
public interface DeviceInfoApi {
  @Deprecated
  ApiResult getDeviceInfo(String deviceId);
}
