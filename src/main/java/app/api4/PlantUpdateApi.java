/*
 * Deprecated contract with one deprecated call that sends a text for a named object of one plant.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;

@Deprecated
public interface PlantUpdateApi {

  @Deprecated
  ApiResult updatePlant(String plantId, String objectName, String text);
}
