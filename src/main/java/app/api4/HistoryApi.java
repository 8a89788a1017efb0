/*
 * Contract for reading one plant's history with totals, for the given HistoryPeriod and anchored
 * on the given LocalDate day.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;
import de.telnevio.apps.android.core.entity.HistoryPeriod;
import de.telnevio.apps.android.core.entity.HistoryWithTotals;

import org.threeten.bp.LocalDate;

public interface HistoryApi {

  ApiResult<HistoryWithTotals> getHistory(String plantId, HistoryPeriod period,
      LocalDate day);
}
