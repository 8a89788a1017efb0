/*
 * Builds the Ethernet settings screen as one scrolling Material3 Column, driven entirely by
 * uiState.contentState. Each control forwards its change to actions, and the screen shows whatever
 * state comes back. A failed write shows its message and buttons inline rather than in a bottom
 * sheet, and those buttons go to the fragment callbacks. The private Field helper renders each
 * static address input, and each one shows the same error line when its error flag is set.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import ethernet.settings.ui.EthernetKeyboardActionLambda
import ethernet.settings.ui.EthernetSettingsUiState

/**
 * The Ethernet settings screen as the fragment calls it: DHCP on/off, with DHCP off the address,
 * subnet mask, gateway and DNS
 * server (a field the last submit found invalid says so; the keyboard's Done on the last one saves), save, and the error of a failed write.
 */
@Composable
fun EthernetSettingsScreen(
    uiState: EthernetSettingsUiState,
    actions: EthernetSettingsActions,
    callbacks: EthernetSettingsFragmentCallbacks,
) {
    // A single read of contentState for the whole composition; the DHCP flag, the field values,
    // the error flags and loading all come from it.
    val content = uiState.contentState
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.label_connection_ethernet_settings_title))
        Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            // weight(1f) lets the label take the space left in the row, which pushes the switch to
            // the end.
            Text(stringResource(R.string.label_connection_ethernet_settings_option_dhcp_label), Modifier.weight(1f))
            // The switch is disabled while loading, so DHCP cannot be toggled during a write.
            Switch(content.isDhcpEnabled, actions::onDhcpChanged, Modifier.testTag("ethernet_settings.dhcp_switch"), enabled = !content.loading)
        }
        // The static address fields are composed only with DHCP off. Turning DHCP on removes them,
        // but their values stay in the state.
        if (!content.isDhcpEnabled) {
            // The tag argument becomes the suffix of the test tag, for example
            // "ethernet_settings.ip_address".
            Field("ip_address", R.string.label_connection_ethernet_settings_option_ip_address_label, content.ipAddress, content.ipAddressError, actions::onIpAddressChanged)
            Field("subnet_mask", R.string.label_connection_ethernet_settings_option_subnet_mask_label, content.subnetMask, content.subnetMaskError, actions::onSubnetMaskChanged)
            Field("gateway", R.string.label_connection_ethernet_settings_option_gateway_label, content.gateway, content.gatewayError, actions::onGatewayChanged)
            // Only the DNS field gets keyboard actions. Its Done handler captures the focus
            // manager and the uiState of this composition, so the handler is rebuilt on each
            // recomposition.
            Field("dns_server", R.string.label_connection_ethernet_settings_option_dns_server_label, content.dnsServer, content.dnsServerError, actions::onDnsServerChanged,
                KeyboardActions(onDone = EthernetKeyboardActionLambda(LocalFocusManager.current, uiState, actions)))
        }
        // The error text and buttons are shown only for the Ethernet Error sheet state; any other
        // sheet state adds nothing here.
        if (uiState.sheetState is SheetState.EthernetSheetState.Error) {
            Text(stringResource(R.string.label_ethernet_settings_error), Modifier.padding(top = 16.dp))
            Row {
                // Retry resubmits the view model's current uiState.value rather than the uiState
                // captured by this composition.
                TextButton(callbacks::onRetryClick, Modifier.testTag("ethernet_settings.retry_button")) { Text(stringResource(R.string.label_ethernet_settings_retry)) }
                TextButton(callbacks::onCancelClick) { Text(stringResource(R.string.label_ethernet_settings_cancel)) }
            }
        }
        // Save passes the uiState captured by this composition, and the button is disabled while
        // loading, so a second write cannot start during one already running.
        Button({ actions.onStateChanged(uiState) }, Modifier.fillMaxWidth().padding(top = 16.dp).testTag("ethernet_settings.save_button"), enabled = !content.loading) {
            Text(stringResource(R.string.label_ethernet_settings_save))
        }
        // The spinner is placed below the save button and is shown only while loading.
        if (content.loading) CircularProgressIndicator(Modifier.padding(top = 8.dp))
    }
}

/**
 * Every field uses the IP address error message as its supporting text, whichever field is
 * flagged; with no error the slot is null and nothing is drawn.
 */
@Composable
private fun Field(tag: String, label: Int, value: String, error: Boolean, onChange: (String) -> Unit, done: KeyboardActions? = null) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag("ethernet_settings.$tag"),
        label = { Text(stringResource(label)) },
        isError = error,
        supportingText = if (error) { { Text(stringResource(R.string.label_ethernet_ip_address_error_message)) } } else null,
        singleLine = true,
        keyboardOptions = if (done != null) KeyboardOptions(imeAction = ImeAction.Done) else KeyboardOptions.Default,
        keyboardActions = done ?: KeyboardActions.Default,
    )
}
