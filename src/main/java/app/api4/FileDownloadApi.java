package app.api4;

import de.telnevio.apps.android.core.AppResult;

import java.io.InputStream;

public interface FileDownloadApi {
  /**
   * Opens a stream for the file URL; the caller owns the stream and must close it.
   */
  AppResult<InputStream> downloadFile(String fileUrl, String authToken);
}
