package app.api4;

import de.telnevio.apps.android.core.AppResult;

public interface PlantStatusApi {
  /**
   * Reports whether the plant is currently reachable, wrapped in an AppResult.
   */
  AppResult<Boolean> isPlantOnline(String plantId);
}
