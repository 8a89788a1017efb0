/*
 * Reads and changes an EV charger's charging-mode setting and its list of compatible settings
 * through ControlApiService, and turns each outcome into Success or Error. Each public call first
 * checks Connectivity. It then runs the request synchronously with execute(). Unsuccessful
 * responses go to parseApiError, and thrown exceptions are mapped to Error reasons. Two fields
 * keep state between calls: settingsCache serves getSettings until a refresh, and emobChache holds
 * the last EMobility parsed by getChargingMode. setChargingMode depends on that order, because its
 * success result is built from emobChache and becomes an Error when no charging mode has been
 * fetched yet.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Error.Reason
import de.telnevio.sdk.Error.Reason.UNEXPECTED_API_RESULT
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.EMobility
import de.telnevio.sdk.entity.EMobility.Mode
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.helper.toDateOrNull
import de.telnevio.sdk.helper.toFutureDateOrNull
import de.telnevio.sdk.rest.ControlApiService
import de.telnevio.sdk.rest.model.ApiEMobility
import de.telnevio.sdk.rest.model.ApiEMobilitySettings
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.math.roundToInt
import org.threeten.bp.LocalDateTime

internal class EMobilityRepositoryImpl(
        private val connectivity: Connectivity,
        private val emobilityApiService: ControlApiService
) : EMobilityRepository {

    /**
     * Last EMobility built by parseChargingModeResponse. It is assigned only there, and
     * setFakeMode reads it as the base for the post-patch result.
     */
    private var emobChache: EMobility? = null
    /**
     * Compatible settings from the last successful getSettings response; null means not yet
     * fetched or dropped by a refresh.
     */
    private var settingsCache: List<String>? = null

    override fun getSettings(
            deviceId: String,
            refresh: Boolean
    ): Result<List<String>> {
        // Clearing the cache before the fetch forces a network call. If that refreshed fetch
        // fails, the cache stays empty and the old list is not restored.
        if (refresh) settingsCache = null
        settingsCache?.let {
            return Success(it)
        }
        return if (connectivity.isConnectedToInternet()) {
            try {
                // execute() is called directly, so the request runs on the caller's thread.
                val response = emobilityApiService.getCompatibleSettings(deviceId).execute()
                // Only a successful response reaches parseSettingsResponse, which also fills the
                // cache; any other response becomes an Error through parseApiError.
                if (response.isSuccessful) parseSettingsResponse(response.body())
                else parseApiError(response)
            } catch (error: Exception) {
                // Timeouts and unresolved hosts count as server connection problems, Gson parse
                // failures as model parsing errors, and anything else as UNKNOWN.
                when (error) {
                    is SocketTimeoutException,
                    is UnknownHostException -> Error(Reason.SERVER_CONNECTION, error)
                    is JsonParseException -> Error(Reason.API_MODEL_PARSING, error)
                    else -> Error(Reason.UNKNOWN, error)
                }
            }
        } else Error(Reason.NO_INTERNET, Throwable("No internet connection"))
    }

    override fun getChargingMode(
            deviceId: String,
            currentLocale: String
    ): Result<EMobility> {
        // There is no read cache here, so every call goes to the network; a successful parse
        // refreshes emobChache.
        return if (connectivity.isConnectedToInternet()) {
            try {
                val response = emobilityApiService.getSettings(
                        deviceId,
                        settingName = CHARGING_MODE,
                        locale = currentLocale
                ).execute()
                if (response.isSuccessful) parseChargingModeResponse(response.body())
                else parseApiError(response)
            } catch (error: Exception) {
                // MalformedJsonException is an IOException in Gson, not a JsonParseException, so
                // it is listed separately to map to API_MODEL_PARSING as well.
                when (error) {
                    is SocketTimeoutException,
                    is UnknownHostException -> Error(Reason.SERVER_CONNECTION, error)
                    is JsonParseException, is MalformedJsonException -> Error(Reason.API_MODEL_PARSING, error)
                    else -> Error(Reason.UNKNOWN, error)
                }
            }
        } else Error(Reason.NO_INTERNET, Throwable("No internet connection"))
    }

    /**
     * Patches the CHARGING_MODE setting. On success, the returned EMobility is assembled by
     * setFakeMode from emobChache and the arguments, not read back from the server.
     */
    override fun setChargingMode(
            deviceId: String,
            end: LocalDateTime?,
            mode: EMobility.Mode,
            energy: Float
    ): Result<EMobility> = if (connectivity.isConnectedToInternet()) {
        try {
            val response = emobilityApiService.patchSettings(
                    deviceId,
                    settingName = CHARGING_MODE,
                    body = chargingModeParam(end, mode, energy)
            ).execute()
            // The patched values are not written to emobChache, so each later setFakeMode starts
            // again from the last fetched state.
            if (response.isSuccessful) setFakeMode(mode, end, energy)
            else parseApiError(response)
        } catch (error: Exception) {
            when (error) {
                is SocketTimeoutException,
                is UnknownHostException -> Error(Reason.SERVER_CONNECTION, error)
                is JsonParseException -> Error(Reason.API_MODEL_PARSING, error)
                else -> Error(Reason.UNKNOWN, error)
            }
        }
    } else Error(Reason.NO_INTERNET, Throwable("No internet connection"))

    private fun chargingModeParam(
            homeManagerEnd: LocalDateTime?,
            mode: Mode,
            chargeLimit: Float
    ): ApiEMobilitySettings {
        // A null end falls back to the current local time. withNano(0) drops fractional seconds,
        // so the ISO string ends at seconds, or at minutes when the seconds are zero, because
        // LocalDateTime.toString omits zero seconds.
        val date = homeManagerEnd?.withNano(0)?.toString()
                ?: LocalDateTime.now().withNano(0).toString()
        // Rounding happens before scaling, so fractions are lost: 7.6 becomes 8 and is sent as
        // 8000, the inverse of the division by 1000 used when parsing.
        val limit = chargeLimit.roundToInt() * 1000
        // PV maps to Optional, FORECAST to Mandatory, and any other mode to Stop.
        val activeMode = if (mode == Mode.PV)
            ApiEMobility.Mode.Optional.name
        else if (mode == Mode.FORECAST)
            ApiEMobility.Mode.Mandatory.name
        else
            ApiEMobility.Mode.Stop.name
        return ApiEMobilitySettings(
                name = CHARGING_MODE,
                activeSetting = activeMode,
                endDateTime = date,
                endValueInWH = limit
        )
    }

    /**
     * Returns UNEXPECTED_API_RESULT for a null body or when checkNulls() returns false; otherwise
     * it builds the EMobility and caches it.
     */
    private fun parseChargingModeResponse(
            response: ApiEMobility?
    ): Result<EMobility> {
        response?.let {
            if (response.checkNulls()) {
                // chargingState is checked for null on its own so the when below can match every
                // enum value without an else.
                val chargingState = it.chargingState
                        ?: return Error(UNEXPECTED_API_RESULT, Throwable("Unknown charging mode."))
                // The four car-connection states take their mode from chargingMode, with any
                // unmatched or null mode becoming NONE. InformationNotAvailable is treated like
                // Error and carries localizedErrorMessage, or an empty string when it is absent.
                val mode = when (chargingState) {
                    ApiEMobility.ChargingState.CarConnectedAndChargingEnded,
                    ApiEMobility.ChargingState.CarConnectedAndChargingInProgress,
                    ApiEMobility.ChargingState.CarConnectedAndWaitingForCharging,
                    ApiEMobility.ChargingState.CarNotConnected ->
                        when (it.chargingMode) {
                            ApiEMobility.Mode.Optional -> Mode.PV
                            ApiEMobility.Mode.Mandatory -> Mode.FORECAST
                            ApiEMobility.Mode.Fast -> Mode.FAST
                            else -> Mode.NONE
                        }
                    ApiEMobility.ChargingState.InformationNotAvailable ->
                        Mode.ERROR(it.localizedErrorMessage.orEmpty())
                    ApiEMobility.ChargingState.Warning -> Mode.WARNING
                    ApiEMobility.ChargingState.Error ->
                        Mode.ERROR(it.localizedErrorMessage.orEmpty())
                }
                // plannedChargingEndDate fills homeManagerEnd and also serves as the fallback for
                // end below.
                val homeManagerEnd = it.plannedChargingEndDate.toDateOrNull()
                val isCharging =
                    it.chargingState == ApiEMobility.ChargingState.CarConnectedAndChargingInProgress
                // Every state except CarNotConnected counts as connected, including Warning, Error
                // and InformationNotAvailable.
                val connected = it.chargingState != ApiEMobility.ChargingState.CarNotConnected
                val disconnectOnFull = it.disconnectBatteryFull ?: false
                // Values are divided by 1000, so 12500 becomes 12.5; a missing value becomes NaN
                // rather than 0, which keeps an absent value distinct from zero.
                val energyCharged = it.energyCharged?.div(1000f) ?: kotlin.Float.NaN
                val energyToBeCharged = it.energyToBeCharged?.div(1000f) ?: kotlin.Float.NaN
                val start = it.chargingStartDate.toDateOrNull()
                // chargingEndDate is used only when toFutureDateOrNull yields a value; otherwise
                // the planned end is used.
                val end = it.chargingEndDate.toFutureDateOrNull() ?: homeManagerEnd

                // A null health is UNKNOWN. Alarm, Off and CommunicationFault become ERROR with a
                // matching type and the response's single localizedErrorMessage.
                val carHealth = when (it.carOperationHealth) {
                    null -> EMobility.Health.UNKNOWN
                    ApiEMobility.HealthState.Ok -> EMobility.Health.OK
                    ApiEMobility.HealthState.Warning -> EMobility.Health.WARNING
                    ApiEMobility.HealthState.Alarm -> EMobility.Health.ERROR(
                        EMobility.Health.ERROR.Type.ALARM,
                        it.localizedErrorMessage.orEmpty()
                    )
                    ApiEMobility.HealthState.Off -> EMobility.Health.ERROR(
                        EMobility.Health.ERROR.Type.OFF,
                        it.localizedErrorMessage.orEmpty()
                    )
                    ApiEMobility.HealthState.CommunicationFault -> EMobility.Health.ERROR(
                        EMobility.Health.ERROR.Type.COMMUNICATION,
                        it.localizedErrorMessage.orEmpty()
                    )
                }

                // Same mapping as carHealth, applied to the charger, so both error healths can
                // carry the same message text.
                val chargerHealth = when (it.chargerOperationHealth) {
                    null -> EMobility.Health.UNKNOWN
                    ApiEMobility.HealthState.Ok -> EMobility.Health.OK
                    ApiEMobility.HealthState.Warning -> EMobility.Health.WARNING
                    ApiEMobility.HealthState.Alarm -> EMobility.Health.ERROR(
                        EMobility.Health.ERROR.Type.ALARM,
                        it.localizedErrorMessage.orEmpty()
                    )
                    ApiEMobility.HealthState.Off -> EMobility.Health.ERROR(
                        EMobility.Health.ERROR.Type.OFF,
                        it.localizedErrorMessage.orEmpty()
                    )
                    ApiEMobility.HealthState.CommunicationFault -> EMobility.Health.ERROR(
                        EMobility.Health.ERROR.Type.COMMUNICATION,
                        it.localizedErrorMessage.orEmpty()
                    )
                }

                // Only SwitchSetting.FAST gives true; null or any other value gives false.
                val isSwitchFast = it.switchSetting == ApiEMobility.SwitchSetting.FAST

                // The arguments are positional, so their order must match the EMobility
                // constructor.
                val eMobility = EMobility(
                        isCharging, mode, connected, disconnectOnFull, energyCharged, energyToBeCharged,
                        start, end, homeManagerEnd, isSwitchFast, chargerHealth, carHealth
                )
                // The cache is written only after a complete parse, so a failed fetch keeps the
                // previous state available to setFakeMode.
                emobChache = eMobility
                return Success(eMobility)
            } else {
                return Error(UNEXPECTED_API_RESULT, Throwable("ApiEMobilityCharging contains null values."))
            }
        }
        return Error(UNEXPECTED_API_RESULT, Throwable("ApiEMobilityCharging is null."))
    }

    private fun parseSettingsResponse(
            response: List<String>?
    ): Result<List<String>> {
        // An empty list is still cached and returned as Success; only a null body fails.
        return response?.let {
            settingsCache = response
            Success(response)
        } ?: Error(UNEXPECTED_API_RESULT, Throwable("Response is null."))
    }

    // Builds the result of a successful patch from the last fetched state, as the API returns no body
    private fun setFakeMode(
            mode: Mode, homeManagerEnd: LocalDateTime?, chargeLimit: Float
    ): Result<EMobility> {
        // Charging, connection, health, energy charged and start come from the cache. Mode and
        // homeManagerEnd come from the call, while end takes the cached planned end instead of the
        // cached charging end.
        return emobChache?.let {
            val isCharging = it.charging
            val connected = it.connected
            val carHealth = it.carHealth
            val chargerHealth = it.chargerHealth
            // The limit is only rounded, without the division by 1000 used when parsing, so 7.6
            // gives 8.0.
            val energyToBeCharged = chargeLimit.roundToInt().toFloat()
            val energyCharged = it.energyCharged
            val disconnectOnFull = it.disconnectOnFull
            val start = it.start
            val end = it.homeManagerEnd
            val isSwitchFast = it.isSwitchFast

            return Success(
                EMobility(
                    isCharging,
                    mode,
                    connected,
                    disconnectOnFull,
                    energyCharged,
                    energyToBeCharged,
                    start,
                    end,
                    homeManagerEnd,
                    isSwitchFast,
                    chargerHealth,
                    carHealth
                )
            )
        } ?: Error(Reason.UNKNOWN, Throwable("Cache is empty"))
    }

    companion object {
        /**
         * Used as the settingName of both the read and the patch requests and as the name inside
         * the patch body.
         */
        private const val CHARGING_MODE = "EVChargingMode"
    }
}
