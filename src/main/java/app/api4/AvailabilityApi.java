/*
 * Contract with a single no-argument check whose Boolean answer comes wrapped in an ApiResult.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;

public interface AvailabilityApi {

  ApiResult<Boolean> isAvailable();
}
