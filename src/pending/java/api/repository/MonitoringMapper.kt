/*
 * Turns a Retrofit response carrying ApiMonitoring into an AppResult of CurrentEnergyBalance,
 * using only the first monitoring item together with the plant data. The first item's date, parsed
 * by DateTimeParser, becomes the last monitoring timestamp. A null body, no items, no plant, no
 * parseable timestamp or an empty plant id gives an Error with reason UNEXPECTED_API_RESULT and
 * code -1. Missing numeric readings become NaN instead.
 */
package api.repository

import api.plant.ApiMonitoring
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.Error.Reason.UNEXPECTED_API_RESULT
import de.telnevio.apps.android.core.entity.CurrentEnergyBalance
import de.telnevio.apps.android.core.extensions.DateTimeParser
import retrofit2.Response

class MonitoringMapper(private val repository: LegacyMonitoringRepository) : (Response<ApiMonitoring>) -> AppResult<CurrentEnergyBalance> {

    /**
     * The timestamp comes from the same first item used for the readings, so a null date there
     * fails the result even if later items have dates.
     */
    override operator fun invoke(response: Response<ApiMonitoring>) = response.body()?.let { apiMonitoring ->
        val lastMonitoringTimestamp = apiMonitoring.items?.firstOrNull()?.date?.let { DateTimeParser.parse(it) }
        val items = apiMonitoring.items
        // Only the first item is read below; any further items in the list are ignored.
        val plant = apiMonitoring.plant
        // Any missing item list, plant, parseable timestamp or plant id fails the whole result;
        // partial data is not returned.
        if (items.isNullOrEmpty() || plant == null || lastMonitoringTimestamp == null || plant.plantId.isNullOrEmpty()) {
            // For example, one complete item with plant.plantId equal to "" still lands here.
            Error(UNEXPECTED_API_RESULT,Throwable("Some required fields of a monitoring response are null, empty or missed"), -1)
        } else {
            // items[0] is safe here because the list was checked to be non-empty.
            Success(items[0].run {
                // A missing reading becomes Double.NaN rather than 0, so it stays distinct from a
                // real zero. NaN is unequal to everything, itself included, so callers must test
                // it with isNaN(). A missing plant name becomes "No name".
                CurrentEnergyBalance(
                        plantId = plant.plantId,
                        plantName = plant.name ?: "No name",
                        lastMonitoringTimestamp = lastMonitoringTimestamp,
                        pvPower = pvPower ?: Double.NaN,
                        consumedHomePower = homePower ?: Double.NaN,
                        gridPower = gridPower ?: Double.NaN,
                        batteryPower = batteryPower ?: Double.NaN,
                        batteryCharge = batteryCharge ?: Double.NaN,
                        batteryDischarge = batteryDischarge ?: Double.NaN,
                        gridFeedIn = gridFeedIn ?: Double.NaN,
                        gridConsumption = gridConsumption ?: Double.NaN,
                        selfConsumption = selfConsumption ?: Double.NaN,
                        autarky = autarky ?: Double.NaN,
                        selfSufficiency = selfSufficiency ?: Double.NaN,
                        ownConsumption = ownConsumption ?: Double.NaN
                )
            })
        }
    } ?: Error(UNEXPECTED_API_RESULT, Throwable("ApiMonitoring is null."), -1)
}
