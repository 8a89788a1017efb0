package app.api4;

import de.telnevio.apps.android.core.AppResult;

public interface AvailabilityApi {

  /**
   * Reports whether the service is available.
   */
  AppResult<Boolean> isAvailable();
}
