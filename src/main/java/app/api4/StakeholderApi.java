package app.api4;

import de.telnevio.apps.android.core.AppResult;
import de.telnevio.apps.android.core.entity.PlantStakeholders;

@Deprecated
public interface StakeholderApi {

  /**
   * Lists the stakeholders of a plant.
   */
  AppResult<PlantStakeholders> getPlantStakeholders(String plantId);
}
