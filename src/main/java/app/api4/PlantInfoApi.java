package app.api4;

import de.telnevio.apps.android.core.ApiResult;

@Deprecated
public interface PlantInfoApi {

  /**
   * Loads plant information for the given plant id; the result type carries no generic payload.
   */
  ApiResult<de.telnevio.sdk.entity.CurrentEnergyBalance> getPlantInfo(String plantId);

  /** SharedViewModel's names for it: the recent and the live energy balance. */
  default ApiResult<de.telnevio.sdk.entity.CurrentEnergyBalance> getEnergyBalance(String plantId) { return getPlantInfo(plantId); }
  default ApiResult<de.telnevio.sdk.entity.CurrentEnergyBalance> getLiveEnergyBalance(String plantId) { return getPlantInfo(plantId); }
}
