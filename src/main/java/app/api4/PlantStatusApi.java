package app.api4;

import de.telnevio.apps.android.core.ApiResult;

public interface PlantStatusApi {
  /**
   * Reports whether the plant is currently reachable, wrapped in an AppResult.
   */
  ApiResult<Boolean> isPlantOnline(String plantId);

  /** SharedViewModel's name for it: whether the plant sends live values. */
  default ApiResult<Boolean> goLive(String plantId) { return isPlantOnline(plantId); }
}
