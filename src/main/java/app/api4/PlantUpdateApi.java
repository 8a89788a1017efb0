package app.api4;

import de.telnevio.apps.android.core.AppResult;

@Deprecated
public interface PlantUpdateApi {

  /**
   * Writes a text value to the named object of the plant.
   */
  @Deprecated
  AppResult updatePlant(String plantId, String objectName, String text);
}
