/*
 * Routes input from the wifi password screen into the fragment's view model. Text and toggle
 * callbacks rewrite the password state and the tcp properties flows through atomic `update` calls.
 * The first `onUiStateChanged` checks the static address fields and the password, and when both
 * pass it marks the password valid and fires `connectSubmittable`. The second overload clears a
 * connection or empty-password error once the field is focused.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.update
import app.powerselect.listener.PowerSelectActions
import text.StringUtils2
import wifi.password.ui.WifiPasswordData
import wifi.password.ui.WifiSettingsPasswordUiState
import app.ui.TextWatcherUtils

/**
 * Handles actions on the device's wifi configuration settings password screen.
 */
class WifiSettingsPasswordActions(val fragment: WifiSettingsPasswordFragment) :
    PowerSelectActions {

    override fun onBack() {
        fragment.viewModelLazy.value.uiEvents.navigateBack()
    }

    override fun onSubmit() {
        // Submitting only expands the bottom sheet; `connectSubmittable` is triggered solely from
        // `onUiStateChanged`.
        fragment.viewModelLazy.value.bottomSheetState.setState(SheetState.SheetStateKind.Expanded)
    }

    /**
     * The new value gets fresh `WifiPasswordData` with `Valid` only when it is non-blank and the
     * current error is `EmptyPasswordError`; for example, typing "a" over an empty-password error
     * yields `Valid`.
     */
    override fun onTypeLabelChanged(password: String) {
        fragment.viewModelLazy.value.connectionState.update { current ->
            // A non-blank entry clears a pending empty-password error
            if (!StringUtils2.isBlank(password) && current.validation is WifiPasswordValidation.EmptyPasswordError) {
                WifiPasswordData(password, WifiPasswordValidation.Valid.INSTANCE)
            } else {
                // This branch keeps the existing validation, so a blank entry or a
                // `ConnectionError` stays as it was.
                current.copy(password = password)
            }
        }
    }

    /**
     * Each address callback copies only its own field; the matching error flags are recomputed
     * only in `onUiStateChanged`.
     */
    override fun onSerialChanged(ipAddress: String) {
        fragment.viewModelLazy.value.tcpProperties.update { it.copy(ipAddress = ipAddress) }
    }

    override fun onNameChanged(gateway: String) {
        fragment.viewModelLazy.value.tcpProperties.update { it.copy(gateway = gateway) }
    }

    /**
     * `onUiStateChanged` checks the four address fields only while this flag is false.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        fragment.viewModelLazy.value.tcpProperties.update { it.copy(isDhcpEnabled = enabled) }
    }

    override fun onErrorChanged(dnsServer: String) {
        fragment.viewModelLazy.value.tcpProperties.update { it.copy(dnsServer = dnsServer) }
    }

    override fun onHintChanged(subnetMask: String) {
        fragment.viewModelLazy.value.tcpProperties.update { it.copy(subnetMask = subnetMask) }
    }

    fun onUiStateChanged(currentUiState: WifiSettingsPasswordUiState) {
        // This stays true while DHCP is enabled, so then only the password decides whether the
        // trigger fires.
        var validateNullValues = true
        if (!currentUiState.contentState.uiTcpProperties.isDhcpEnabled) {

            val ipValidation = TextWatcherUtils.isValidAddress(currentUiState.contentState.uiTcpProperties.ipAddress)
            val subnetValidation =
                TextWatcherUtils.isValidAddress(currentUiState.contentState.uiTcpProperties.subnetMask)
            val gatewayValidation =
                TextWatcherUtils.isValidAddress(currentUiState.contentState.uiTcpProperties.gateway)
            val dnsServerValidation =
                TextWatcherUtils.isValidAddress(currentUiState.contentState.uiTcpProperties.dnsServer)

            // Each flag comes from its own check, so an invalid gateway alone sets just
            // `gatewayError` but still blocks the trigger.
            if (!(ipValidation && subnetValidation && gatewayValidation && dnsServerValidation)) {
                validateNullValues = false

                fragment.viewModelLazy.value.tcpProperties.update {
                    it.copy(
                        ipAddressError = !ipValidation,
                        subnetMaskError = !subnetValidation,
                        gatewayError = !gatewayValidation,
                        dnsServerError = !dnsServerValidation
                    )
                }

            } else {
                validateNullValues = true
                // When all four addresses are valid, every error flag is cleared at once.
                fragment.viewModelLazy.value.tcpProperties.update {
                    it.copy(ipAddressError = false, subnetMaskError = false, gatewayError = false, dnsServerError = false)
                }
            }
        }

        // A blank password is flagged as `EmptyPasswordError` whatever the address checks
        // returned.
        val isNullValue = StringUtils2.isBlank(currentUiState.contentState.password)
        if (isNullValue) {
            fragment.viewModelLazy.value.updateEncryption(WifiPasswordValidation.EmptyPasswordError.INSTANCE)
        }
        // Marking the password `Valid` and triggering both need valid addresses (or DHCP) and a
        // non-blank password. A blank password with bad addresses sets only the empty error.
        if (validateNullValues && !isNullValue) {
            fragment.viewModelLazy.value.updateEncryption(WifiPasswordValidation.Valid.INSTANCE)
            fragment.viewModelLazy.value.connectSubmittable.trigger()
        }
    }

    fun onUiStateChanged(currentUiState: WifiPasswordState, isFocused: Boolean) {
        val viewModel = fragment.viewModel
        // Only these two errors count, and only a `Data` state is reset, so any other state keeps
        // its validation.
        val hasValidationError =
            currentUiState.validationState is WifiPasswordValidation.ConnectionError ||
                currentUiState.validationState is WifiPasswordValidation.EmptyPasswordError
        // Resets a shown validation error once the field is focused
        if (currentUiState is WifiPasswordState.Data && isFocused && hasValidationError) {
            viewModel.updateEncryption(WifiPasswordValidation.Valid.INSTANCE)
        }
    }
}
