/*
 * Converts a monitoring response into a history for the requested period plus its totals, and
 * stores each result in the repository's cache for that period under the given date. The body must
 * carry items, a plant with a non-empty id, and a total; otherwise the result is an error. Each
 * series pairs every item's time with one of its fields and keeps only the pairs that
 * toMeasurement maps to a non-null value. Day and week series then go through
 * MeasurementMapper.fill, while month, year and total series are used as built.
 */
package api.repository

import api.plant.ApiMonitoring
import api.repository.MonitoringRepository.CachedHistory
import api.repository.MonitoringRepository.Companion.buildTotals
import de.telnevio.apps.android.core.Success
import network.ApiResponse
import network.body
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.DayHistory
import de.telnevio.apps.android.core.entity.HistoryPeriod
import de.telnevio.apps.android.core.entity.HistoryWithTotals
import de.telnevio.apps.android.core.entity.MonthHistory
import de.telnevio.apps.android.core.entity.TotalHistory
import de.telnevio.apps.android.core.entity.WeekHistory
import de.telnevio.apps.android.core.entity.YearHistory
import mapping.MeasurementMapper
import org.threeten.bp.LocalDate

/**
 * The repository supplies the caches this mapper writes. The period chooses the history type and
 * the cache map, and the date is the key, possibly null.
 */
internal class MonitoringHistoryMapper(
	private val repository: MonitoringRepository,
	private val period: HistoryPeriod,
	private val date: LocalDate?
) : (ApiResponse<ApiMonitoring>) -> AppResult<HistoryWithTotals> {
	override fun invoke(response: ApiResponse<ApiMonitoring>): AppResult<HistoryWithTotals> {
		// run exposes the body's fields directly. A null body skips the block and falls through to
		// the elvis return at its end.
		val result = response.body?.run {
			// Checking plant.id here lets plantId below be used as a non-null String.
			if (items.isNullOrEmpty() || plant == null || plant.id.isNullOrEmpty() || total == null)
				return Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("Some required fields of a monitoring response are null, empty or missed"), -1)
			val plantId = plant.id
			val plantName = plant.name ?: "No name"
			// Series keep the order of the items, but dropped pairs can leave series of different
			// lengths. For example, three items where only one lacks a production value give two
			// production points and possibly three consumption points.
			val production = items.mapNotNull {
				MeasurementMapper.toMeasurement(it.time to it.production)
			}
			val directConsumption = items.mapNotNull {
				MeasurementMapper.toMeasurement(it.time to it.directConsumption)
			}
			val consumption = items.mapNotNull {
				MeasurementMapper.toMeasurement(it.time to it.consumption)
			}
			val batteryCharge = items.mapNotNull {
				MeasurementMapper.toMeasurement(it.time to it.batteryCharge)
			}
			val batteryDischarge = items.mapNotNull {
				MeasurementMapper.toMeasurement(it.time to it.batteryDischarge)
			}
			val gridFeedIn = items.mapNotNull {
				MeasurementMapper.toMeasurement(it.time to it.gridFeedIn)
			}
			val gridPurchase = items.mapNotNull {
				MeasurementMapper.toMeasurement(it.time to it.gridPurchase)
			}
			// MonitoringRepository only knows the DAY, WEEK, MONTH, YEAR and TOTAL periods, so
			// else handles TOTAL.
			when (period) {
				HistoryPeriod.DAY -> {
					// Only the day history carries a self-consumption series.
					val selfConsumption = items.mapNotNull {
						MeasurementMapper.toMeasurement(it.time to it.selfConsumption)
					}
					// also stores the finished result in dayCache and still returns it, so a
					// repeat request for the same date within the expiry can be served without a
					// call. A null date is an ordinary key here.
					HistoryWithTotals(
						DayHistory(
							plantId = plantId,
							plantName = plantName,
							production = MeasurementMapper.fill(production),
							directConsumption = MeasurementMapper.fill(directConsumption),
							consumption = MeasurementMapper.fill(consumption),
							batteryCharge = MeasurementMapper.fill(batteryCharge),
							batteryDischarge = MeasurementMapper.fill(batteryDischarge),
							gridFeedIn = MeasurementMapper.fill(gridFeedIn),
							gridPurchase = MeasurementMapper.fill(gridPurchase),
							selfConsumption = MeasurementMapper.fill(selfConsumption)
						),
						buildTotals(total, plantId, plantName, period, date)
					).also { repository.dayCache[date] = CachedHistory(it) }
				}
				// The week history has no self-consumption series; otherwise it is built like the
				// day history.
				HistoryPeriod.WEEK -> {
					HistoryWithTotals(
						WeekHistory(
							plantId = plantId,
							plantName = plantName,
							production = MeasurementMapper.fill(production),
							directConsumption = MeasurementMapper.fill(directConsumption),
							consumption = MeasurementMapper.fill(consumption),
							batteryCharge = MeasurementMapper.fill(batteryCharge),
							batteryDischarge = MeasurementMapper.fill(batteryDischarge),
							gridFeedIn = MeasurementMapper.fill(gridFeedIn),
							gridPurchase = MeasurementMapper.fill(gridPurchase)
						),
						buildTotals(total, plantId, plantName, period, date)
					).also { repository.weekCache[date] = CachedHistory(it) }
				}
				// Month, year and total series are passed on without MeasurementMapper.fill.
				HistoryPeriod.MONTH -> {
					HistoryWithTotals(
						MonthHistory(
							plantId = plantId,
							plantName = plantName,
							production = production,
							directConsumption = directConsumption,
							consumption = consumption,
							batteryCharge = batteryCharge,
							batteryDischarge = batteryDischarge,
							gridPurchase = gridPurchase,
							gridFeedIn = gridFeedIn
						),
						buildTotals(total, plantId, plantName, period, date)
					).also { repository.monthCache[date] = CachedHistory(it) }
				}
				HistoryPeriod.YEAR -> {
					HistoryWithTotals(
						YearHistory(
							plantId = plantId,
							plantName = plantName,
							production = production,
							directConsumption = directConsumption,
							consumption = consumption,
							batteryCharge = batteryCharge,
							batteryDischarge = batteryDischarge,
							gridPurchase = gridPurchase,
							gridFeedIn = gridFeedIn,
							peakPower = items.filter { it.peakPower != null }.mapNotNull {
								// Items without a peak power are filtered out first, so only items
								// with a value reach toMeasurement.
								MeasurementMapper.toMeasurement(it.time to it.peakPower)
							}
						),
						buildTotals(total, plantId, plantName, period, date)
					).also { repository.yearCache[date] = CachedHistory(it) }
				}
				else ->
					HistoryWithTotals(
						TotalHistory(
							plantId = plantId,
							plantName = plantName,
							production = production,
							directConsumption = directConsumption,
							consumption = consumption,
							batteryCharge = batteryCharge,
							batteryDischarge = batteryDischarge,
							gridPurchase = gridPurchase,
							gridFeedIn = gridFeedIn
						),
						buildTotals(total, plantId, plantName, period, date)
					).also { repository.totalCache[date] = CachedHistory(it) }
			}
		} ?: return Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiMonitoring is null."), -1)
		// Both failure cases have already returned, so result is the built history.
		return Success(result)
	}
}
