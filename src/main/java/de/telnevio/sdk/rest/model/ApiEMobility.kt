/*
 * Holds e-mobility charging data that Gson reads from JSON. Its nested enums turn the server's
 * string values into typed constants. Several Kotlin property names differ from their JSON keys,
 * so the key in each annotation is what must match the payload.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

class ApiEMobility(
    @SerializedName("settingsType")
    val settingsType: String?,
    @SerializedName("chargingState")
    val chargingState: ChargingState?,
    @SerializedName("chargingMode")
    val chargingMode: Mode?,
    @SerializedName("chargingStartDate")
    val chargingStartDate: String?,
    @SerializedName("chargingEndDate")
    val chargingEndDate: String?,
    @SerializedName("plannedChargingEndDate")
    val plannedChargingEndDate: String?,
    @SerializedName("energyCharged")
    val energyCharged: Float?,
    @SerializedName("energyToBeCharged")
    val energyToBeCharged: Float?,
    @SerializedName("statusOfConnectedCar")
    val carOperationHealth: HealthState?,
    @SerializedName("healthStateOfCharger")
    val chargerOperationHealth: HealthState?,
    @SerializedName("disconnectCar")
    val disconnectBatteryFull: Boolean?,
    @SerializedName("disconnectTimer")
    val disconnectTimer: String?,
    @SerializedName("errorMessageTagId")
    val errorTagId: String?,
    @SerializedName("errorMessage")
    val localizedErrorMessage: String?,
    @SerializedName("switchSetting")
    val switchSetting: SwitchSetting?
) {

    /**
     * True only when settingsType is present; every other field may still be null.
     */
    fun checkNulls(): Boolean {
        return settingsType != null
    }

    enum class ChargingState {
        CarNotConnected,
        CarConnectedAndWaitingForCharging,
        CarConnectedAndChargingInProgress,
        CarConnectedAndChargingEnded,
        Warning,
        Error,
        InformationNotAvailable,
    }

    enum class Mode {
        Mandatory,
        Optional,
        Stop,
        Fast,
    }

    enum class HealthState {
        Ok,
        Warning,
        Alarm,

        /**
         * Gson reads both Off and DeviceOff as this constant but writes Off.
         */
        @SerializedName(value = "Off", alternate = ["DeviceOff"])
        Off,

        /**
         * Gson reads InformationNotAvailable or CommunicationFault as this constant and writes
         * InformationNotAvailable.
         */
        @SerializedName(value = "InformationNotAvailable", alternate = ["CommunicationFault"])
        CommunicationFault,
    }

    /**
     * Gson maps FastCharging to FAST and IntelligentCharging to NOT_FAST; a value that matches
     * neither gives null.
     */
    enum class SwitchSetting {
        @SerializedName("FastCharging")
        FAST,

        @SerializedName("IntelligentCharging")
        NOT_FAST,
    }
}
