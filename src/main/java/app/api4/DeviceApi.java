/*
 * Deprecated contract for reading one device by its id, either as an untyped status result or as
 * typed DeviceDetails, both inside ApiResult.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;
import de.telnevio.apps.android.core.entity.DeviceDetails;

@Deprecated
public interface DeviceApi {
  ApiResult getDeviceStatus(String deviceId);

  ApiResult<DeviceDetails> getDeviceDetails(String deviceId);
}
