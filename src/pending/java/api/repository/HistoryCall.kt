/*
 * Fetches monitoring history for a plant over a given period, formatting the date with the
 * period's own pattern.
 */
package api.repository

import api.plant.ApiMonitoring
import de.telnevio.apps.android.core.entity.HistoryPeriod
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Response

class HistoryCall(
        private val period: HistoryPeriod,
        private val date: LocalDate,
        private val repository: MonitoringRepository,
        private val plantId: String
) : () -> Response<ApiMonitoring> {

    override fun invoke(): Response<ApiMonitoring> {
        // The pattern and the query parameter both come from the HistoryPeriod value, so each
        // period sets its own date granularity.
        val dateFormatter = DateTimeFormatter.ofPattern(period.pattern)
        val paramDate = dateFormatter.format(date)
        // TOTAL goes to getHistoryWithParam and every other period to getHistory. Both get the
        // same arguments, including a fixed true flag, and are executed synchronously.
        return when (period) {
            HistoryPeriod.TOTAL -> repository.monitoringApiService.getHistoryWithParam(
                    plantId, period.param, paramDate, true
            )
            else -> repository.monitoringApiService.getHistory(
                    plantId, period.param, paramDate, true
            )
        }.execute()

    }
}
