/*
 * Deprecated contract that reads the CurrentUser without any arguments, wrapped in an ApiResult.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;
import de.telnevio.apps.android.core.entity.CurrentUser;

@Deprecated
public interface CurrentUserApi {

  ApiResult<CurrentUser> getCurrentUser();
}
