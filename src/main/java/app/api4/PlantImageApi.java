package app.api4;

import de.telnevio.apps.android.core.AppResult;
import de.telnevio.apps.android.core.entity.PlantImages;

@Deprecated
public interface PlantImageApi {
  /**
   * Loads the images attached to a plant.
   */
  AppResult<PlantImages> getPlantImages(String plantId);
}
