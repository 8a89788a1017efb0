/*
 * Draws the Wi-Fi password form from WifiSettingsPasswordUiState and hands every edit, toggle and
 * click to the two action objects, keeping no state of its own. The content state gives the
 * network name, the password, its validation and the TCP properties. The sheet state decides
 * whether an error row with retry and cancel appears. While the content is anything but
 * WifiPasswordState.Data, the DHCP switch and the connect button are disabled and a spinner shows.
 * The manual address fields are composed only with DHCP off, each through the private Field
 * helper.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import wifi.password.ui.KeyboardActionsHandler
import wifi.password.ui.WifiSettingsPasswordUiState

/**
 * The Wi-Fi password screen as the fragment and its actions call it: the network, its password,
 * DHCP on/off (off: address, subnet
 * mask, gateway, DNS server), connect, and the error of a failed read or connect with retry/cancel.
 */
@Composable
fun WifiSettingsPasswordScreen(
    uiState: WifiSettingsPasswordUiState,
    actions: WifiSettingsPasswordActions,
    sheetActions: WifiSettingsPasswordActions2,
) {
    val content = uiState.contentState
    // Every content state other than Data counts as busy; this one flag drives the switch, the
    // connect button and the spinner together.
    val busy = content !is WifiPasswordState.Data
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(actions::onBack) { Text(stringResource(R.string.wifi_password_back)) }
        // The name, password, validation and TCP values are read from whichever content state is
        // current, so the form keeps showing them while busy.
        Text(content.ssid)
        OutlinedTextField(
            value = content.password,
            onValueChange = actions::onTypeLabelChanged,
            // taking the focus clears a shown connect or empty-password error (the actions' focus handler)
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag("wifi_password.password")
                .onFocusChanged { actions.onUiStateChanged(content, it.isFocused) },
            label = { Text(stringResource(R.string.password_label)) },
            placeholder = { Text(stringResource(R.string.password_hint)) },
            isError = content.validationState !is WifiPasswordValidation.Valid,
            supportingText = when (content.validationState) {
                is WifiPasswordValidation.ConnectionError -> { { Text(stringResource(R.string.connection_error)) } }
                is WifiPasswordValidation.EmptyPasswordError -> { { Text(stringResource(R.string.error_password_empty)) } }
                else -> null
            },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            // the keyboard's Done connects as the button does
            keyboardActions = KeyboardActions(onDone = KeyboardActionsHandler(LocalFocusManager.current, actions, uiState, 0)),
            singleLine = true,
        )
        // The switch and the four address fields below read this same object.
        val tcp = content.uiTcpProperties
        Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(stringResource(R.string.automatic_dhcp), Modifier.weight(1f))
            // Disabled while busy, so DHCP cannot be flipped mid-operation; the password field has
            // no such guard.
            Switch(tcp.isDhcpEnabled, actions::onEnabledChanged, Modifier.testTag("wifi_password.dhcp_switch"), enabled = !busy)
        }
        // With DHCP on, none of the four fields are composed, so their errors cannot show either.
        if (!tcp.isDhcpEnabled) {
            // IP address, gateway and DNS share the short connection error text; only the subnet
            // mask has its own message.
            Field("ip_address", R.string.ip_address_label, tcp.ipAddress, tcp.ipAddressError, R.string.connection_error_short, actions::onSerialChanged)
            Field("subnet_mask", R.string.subnet_mask_label, tcp.subnetMask, tcp.subnetMaskError, R.string.subnet_mask_error, actions::onHintChanged)
            Field("gateway", R.string.gateway_label, tcp.gateway, tcp.gatewayError, R.string.connection_error_short, actions::onNameChanged)
            Field("dns_server", R.string.dns_server_label, tcp.dnsServer, tcp.dnsServerError, R.string.connection_error_short, actions::onErrorChanged)
        }
        // the sheet: reading the device's configuration (retry reloads it) or connecting failed (retry connects again)
        val sheet = uiState.sheetState
        // Only these two error sheets add the row; any other sheet state adds nothing here.
        if (sheet == SheetState.Error.Configuration || sheet == SheetState.Error.Connection) {
            Text(stringResource(if (sheet == SheetState.Error.Configuration) R.string.wifi_password_configuration_error else R.string.connection_error), Modifier.padding(top = 16.dp))
            Row {
                // Retry goes to onDismiss for the configuration error and to onConfirm for the
                // connection error; cancel is the same for both.
                TextButton(if (sheet == SheetState.Error.Configuration) sheetActions::onDismiss else sheetActions::onConfirm, Modifier.testTag("wifi_password.retry_button")) {
                    Text(stringResource(R.string.wifi_password_retry))
                }
                TextButton(sheetActions::onCancel) { Text(stringResource(R.string.wifi_password_cancel)) }
            }
        }
        // The one-argument onUiStateChanged, given the whole uiState, is the connect call; the
        // two-argument form on the password field reports focus instead.
        Button({ actions.onUiStateChanged(uiState) }, Modifier.fillMaxWidth().padding(top = 16.dp).testTag("wifi_password.connect_button"), enabled = !busy) {
            Text(stringResource(R.string.wifi_password_connect))
        }
        // The spinner is placed below the connect button, only while busy.
        if (busy) CircularProgressIndicator(Modifier.padding(top = 8.dp))
    }
}

/**
 * One single-line numeric field per manual setting. The test tag gets the "wifi_password." prefix,
 * so "gateway" becomes "wifi_password.gateway". The supporting text shows errorText only while
 * error is true, and null otherwise leaves no supporting slot.
 */
@Composable
private fun Field(tag: String, label: Int, value: String, error: Boolean, errorText: Int, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag("wifi_password.$tag"),
        label = { Text(stringResource(label)) },
        isError = error,
        supportingText = if (error) { { Text(stringResource(errorText)) } } else null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}
