/*
 * Deprecated contract that reads the PlantImages of one plant by its plant id.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;
import de.telnevio.apps.android.core.entity.PlantImages;

@Deprecated
public interface PlantImageApi {
  ApiResult<PlantImages> getPlantImages(String plantId);
}
