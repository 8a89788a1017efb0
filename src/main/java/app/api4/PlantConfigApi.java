package app.api4;

import de.telnevio.apps.android.core.AppResult;

public interface PlantConfigApi {
  /**
   * Returns the plant configuration as an untyped AppResult.
   */
  AppResult getPlantConfig(String plantId);
}
