package app.api4;

import de.telnevio.apps.android.core.ApiResult;

@Deprecated
public interface PlantInfoApi {

  /**
   * Loads plant information for the given plant id; the result type carries no generic payload.
   */
  ApiResult<de.telnevio.sdk.entity.CurrentEnergyBalance> getPlantInfo(String plantId);
}
