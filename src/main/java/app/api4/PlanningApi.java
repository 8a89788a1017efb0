/*
 * Contract for planning: one call turns ProfitabilityParams into a ProfitabilityCalculation, and
 * another reads the PlanningSettings that belong to a country code.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;
import de.telnevio.apps.android.core.entity.PlanningSettings;
import de.telnevio.apps.android.core.entity.ProfitabilityCalculation;
import de.telnevio.apps.android.core.entity.ProfitabilityParams;

public interface PlanningApi {
  ApiResult<ProfitabilityCalculation> calculateProfitability(
      ProfitabilityParams planningData);

  ApiResult<PlanningSettings> getPlanningSettings(String countryCode);
}
