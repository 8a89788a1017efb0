/*
 * Contract that reads a plant's configuration by plant id as an untyped ApiResult.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;

public interface PlantConfigApi {
  ApiResult getPlantConfig(String plantId);
}
