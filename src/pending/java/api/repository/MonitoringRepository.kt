/*
 * Serves plant history per period. It answers from an in-memory cache while an entry is younger
 * than five minutes, and otherwise runs a history call whose mapper refills the cache. Each period
 * has its own map keyed by date: MonitoringHistoryMapper writes to it and getHistory reads from
 * it.
 */
package api.repository

import monitoring.MonitoringApiService
import app.api4.HistoryApi
import de.telnevio.apps.android.core.Success
import model.ApiMonitoringItem
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.entity.HistoryPeriod
import de.telnevio.apps.android.core.entity.HistoryWithTotals
import de.telnevio.apps.android.core.entity.Totals
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

internal class MonitoringRepository(val monitoringApiService: MonitoringApiService) : ApiResultMapper(), HistoryApi {
	/**
	 * A null date is stored and looked up like any other key. Keys hold no plant id, so plants
	 * share entries for a date.
	 */
	val dayCache: MutableMap<LocalDate?, CachedHistory> = mutableMapOf()
	val weekCache: MutableMap<LocalDate?, CachedHistory> = mutableMapOf()
	val monthCache: MutableMap<LocalDate?, CachedHistory> = mutableMapOf()
	val yearCache: MutableMap<LocalDate?, CachedHistory> = mutableMapOf()
	val totalCache: MutableMap<LocalDate?, CachedHistory> = mutableMapOf()
	
	override fun getHistory(plantId: String, period: HistoryPeriod, date: LocalDate?): AppResult<HistoryWithTotals> {
		val cached = when (period) {
			HistoryPeriod.DAY   -> dayCache[date]
			HistoryPeriod.WEEK  -> weekCache[date]
			HistoryPeriod.MONTH -> monthCache[date]
			HistoryPeriod.YEAR  -> yearCache[date]
			HistoryPeriod.TOTAL -> totalCache[date]
		}
		// A hit needs an unexpired entry for the same plant. An entry from another plant for that
		// date causes a fetch whose result then overwrites it.
		if (cached != null && LocalDateTime.now().isBefore(cached.expiry) && plantId == cached.totals.plantId) return Success(cached.totals)
		return toApiResult(HistoryCall(period, date, this, plantId), MonitoringHistoryMapper(this, period, date))
	}

	class CachedHistory(val totals: HistoryWithTotals) {
		// Cached entries are valid for five minutes after creation.
		val expiry: LocalDateTime = LocalDateTime.now().plusMinutes(5)
	}

	companion object {
		/**
		 * Missing values become NaN, and autonomy divides consumption by production. For example,
		 * consumption 6.0 and production 12.0 give 0.5, a null production gives NaN, and
		 * production 0.0 with consumption 5.0 gives Infinity.
		 */
		fun buildTotals(item: ApiMonitoringItem, plantId: String, plantName: String, period: HistoryPeriod, date: LocalDate?) = Totals(
			plantId = plantId,
			plantName = plantName,
			period = period,
			date = date,
			production = item.production?.toFloat() ?: Float.NaN,
			consumption = item.consumption?.toFloat() ?: Float.NaN,
			autonomy = (item.consumption?.toFloat() ?: Float.NaN) / (item.production?.toFloat() ?: Float.NaN),
			directConsumption = item.directConsumption?.toFloat() ?: Float.NaN,
			autarkyRate = item.autarkyRate?.toFloat() ?: Float.NaN,
			gridPurchase = item.gridPurchase?.toFloat() ?: Float.NaN,
			gridFeedIn = item.gridFeedIn?.toFloat() ?: Float.NaN,
			batteryCharge = item.batteryCharge?.toFloat() ?: Float.NaN,
			batteryDischarge = item.batteryDischarge?.toFloat() ?: Float.NaN,
			selfSufficiencyRate = item.selfSufficiencyRate?.toFloat() ?: Float.NaN,
			peakPower = item.peakPower?.toFloat() ?: Float.NaN
		)
	}
}
