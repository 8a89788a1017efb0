/*
 * Deprecated contract that reads a plant's data by plant id as an untyped ApiResult.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;

@Deprecated
public interface PlantDataApi {
  ApiResult getPlantData(String plantId);
}
