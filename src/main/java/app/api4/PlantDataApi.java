package app.api4;

import de.telnevio.apps.android.core.AppResult;

@Deprecated
public interface PlantDataApi {
  /**
   * Returns plant data as an untyped AppResult.
   */
  AppResult getPlantData(String plantId);
}
