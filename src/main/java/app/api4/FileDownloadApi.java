/*
 * Contract for fetching a file by its URL with an auth token, yielding the content as an
 * InputStream inside an ApiResult.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;

import java.io.InputStream;

public interface FileDownloadApi {
  ApiResult<InputStream> downloadFile(String fileUrl, String authToken);
}
