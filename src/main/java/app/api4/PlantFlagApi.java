package app.api4;

import de.telnevio.apps.android.core.AppResult;

@Deprecated
public interface PlantFlagApi {
  /**
   * Sets or clears the favourite flag of a plant.
   */
  AppResult setPlantFlag(String plantId, boolean favor);
}
