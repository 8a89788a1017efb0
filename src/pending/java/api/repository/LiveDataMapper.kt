/*
 * Turns a live-data API response into either a success holding a CurrentEnergyBalance or an error
 * with code -1. LiveDataRepository passes it, together with a fetch call, to toApiResult. Invoke
 * first checks that a body exists, then checks the required fields, then builds the balance.
 */
package api.repository

import network.ApiResponse
import network.body
import livedata.ApiLive
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.CurrentEnergyBalance
import de.telnevio.apps.android.core.entity.PlantStatus
import de.telnevio.apps.android.core.extensions.DateTimeParser

/**
 * Maps a live-data response to the current energy balance, or to an error with code -1.
 */
internal class LiveDataMapper(private val repository: LiveDataRepository) : (ApiResponse<ApiLive>) -> AppResult<CurrentEnergyBalance> {
	override fun invoke(response: ApiResponse<ApiLive>): AppResult<CurrentEnergyBalance> {
		// Read outside run so the required-field check inside run can smart-cast it to non-null.
		val measurements = response.body?.data
		// A null body makes run yield null, which falls through to the elvis error at the end.
		val result = response.body?.run {
			// A time string that parses to null counts the same as a missing time.
			val time = measurements?.time?.let { DateTimeParser.parse(it) }
			// Measurements, plant, parsed time and a non-empty plant id are required; other fields
			// fall back to defaults.
			if (measurements == null || plant == null || time == null || plant.id.isNullOrEmpty())
				// Because run is inline, this return leaves invoke itself rather than only the
				// lambda.
				return Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("Some required fields of a live data response are null, empty or missed"), -1)
			// Status matching is case-sensitive, and a null status or any other text maps to
			// UNKNOWN. For example, "ok" becomes UNKNOWN.
			CurrentEnergyBalance(
				status = when (response.body?.status) {
					"CommunicationMonitoringFault" -> PlantStatus.COMMUNICATION_MONITORING_FAULT
					"Warning"                      -> PlantStatus.WARNING
					"Ok"                           -> PlantStatus.OK
					"Off"                          -> PlantStatus.OFF
					"Alarm"                        -> PlantStatus.ALARM
					"CommunicationFault"           -> PlantStatus.COMMUNICATION_FAULT
					"Unknown"                      -> PlantStatus.UNKNOWN
					else                           -> PlantStatus.UNKNOWN
				},
				plantId = plant.id,
				plantName = plant.name ?: "No name",
				time = time,
				production = measurements.production ?: Double.NaN,
				consumption = measurements.consumption ?: Double.NaN,
				directConsumption = measurements.directConsumption ?: Double.NaN,
				gridFeedIn = measurements.gridFeedIn ?: Double.NaN,
				gridPurchase = measurements.gridPurchase ?: Double.NaN,
				selfConsumption = measurements.selfConsumption ?: Double.NaN,
				batteryDischarge = measurements.batteryDischarge ?: Double.NaN,
				batteryCharge = measurements.batteryCharge ?: Double.NaN,
				batteryLevel = measurements.batteryLevel ?: Double.NaN,
				autarkyRate = measurements.autarkyRate ?: Double.NaN,
				selfSufficiencyRate = measurements.selfSufficiencyRate ?: Double.NaN,
				peakPower = measurements.peakPower ?: Double.NaN
			)
		} ?: return Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiLive is null."), -1)
		// Only reached when run produced a fully built balance.
		return Success(result)
	}
}
