/*
 * Deprecated contract for sending logs: verifySendLogs checks a plant, device and country with an
 * auth token, and uploadSendLogs sends a log file for the same keys while reporting progress to an
 * UploadProgressListener.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;
import de.telnevio.apps.android.core.entity.VerifySendLogs;

import java.io.File;

import ui.state.UploadProgressListener;

@Deprecated
public interface SendLogApi {
  ApiResult<VerifySendLogs> verifySendLogs(String plantId, String deviceId,
      String countryCode, String authToken);

  ApiResult uploadSendLogs(String plantId, String deviceId,
      String countryCode, String authToken, File logFile,
      UploadProgressListener listener);

}
