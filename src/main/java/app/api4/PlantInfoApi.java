package app.api4;

import de.telnevio.apps.android.core.AppResult;

@Deprecated
public interface PlantInfoApi {

  /**
   * Loads plant information for the given plant id; the result type carries no generic payload.
   */
  AppResult getPlantInfo(String plantId);
}
