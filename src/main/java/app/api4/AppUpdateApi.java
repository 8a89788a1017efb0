/*
 * Contract for fetching the available app update versions, returned as AppUpdateVersions inside an
 * ApiResult.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;
import de.telnevio.apps.android.core.entity.AppUpdateVersions;

public interface AppUpdateApi {

  ApiResult<AppUpdateVersions> getAppUpdateVersions();
}
