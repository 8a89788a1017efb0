/*
 * Deprecated contract that sets or clears one boolean flag on a plant, chosen by plant id.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;

@Deprecated
public interface PlantFlagApi {
  ApiResult setPlantFlag(String plantId, boolean favor);
}
