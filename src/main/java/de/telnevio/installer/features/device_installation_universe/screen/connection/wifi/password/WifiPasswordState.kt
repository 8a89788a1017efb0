/*
 * Models the Wi-Fi password screen as a closed set of states: an initial loading placeholder, a
 * sending-and-validating state and a data state. Each state exposes the same four values (SSID,
 * password, validation result and TCP properties), so code can read them without checking which
 * state it holds.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import tcpproperties.defaultUiTcpProperties
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.entity.UiTcpProperties

sealed class WifiPasswordState(
    ssid: String,
    password: String,
    validationState: WifiPasswordValidation,
    uiTcpProperties: UiTcpProperties
) {

    /**
     * Uses an empty SSID and password, a valid result and default TCP properties, so reading any
     * field before real data exists gives these values.
     */
    data object InitLoading : WifiPasswordState(
        ssid = "",
        password = "",
        validationState = WifiPasswordValidation.Valid.INSTANCE,
        uiTcpProperties = defaultUiTcpProperties()
    )

    data class SendingAndValidatingPassword(
        override val ssid: String,
        override val password: String,
        override val validationState: WifiPasswordValidation,
        override val uiTcpProperties: UiTcpProperties
    ) :
        WifiPasswordState(
            ssid,
            password,
            validationState,
            uiTcpProperties
        )

    data class Data(
        override val ssid: String,
        override val password: String,
        override val validationState: WifiPasswordValidation,
        override val uiTcpProperties: UiTcpProperties
    ) :
        WifiPasswordState(
            ssid,
            password,
            validationState,
            uiTcpProperties
        )

    /**
     * Only InitLoading returns these stored values. Both data classes override all four with their
     * own constructor properties.
     */
    open val ssid: String = ssid
    open val password: String = password
    open val validationState: WifiPasswordValidation = validationState
    open val uiTcpProperties: UiTcpProperties = uiTcpProperties
}
