/*
 * Deprecated contract that reads the PlantStakeholders of one plant by its plant id.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;
import de.telnevio.apps.android.core.entity.PlantStakeholders;

@Deprecated
public interface StakeholderApi {

  ApiResult<PlantStakeholders> getPlantStakeholders(String plantId);
}
