/*
 * Draws the scrollable Ethernet settings form from state.contentState: a title, a DHCP checkbox
 * and up to four address fields. Edits and focus changes go to the EthernetSettingsActions
 * listener, which owns the values. The IP field is always shown but is disabled while DHCP is on,
 * and the subnet mask, gateway and DNS fields exist only when DHCP is off. The Done key on the
 * last field runs EthernetKeyboardAction with the focus manager passed in.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.donut.ThemedText as AppText
import components.CheckableOutlinedText
import ethernet.settings.ui.EthernetSettingsUiState
import textfield.AppOutlinedTextField
import app.ui.theme.AppTheme

/**
 * Each field's value is read back from contentState on every recomposition, so typed text only
 * appears after the listener pushes a new state in.
 */
@Composable
internal fun EthernetSettingsContent(
    state: EthernetSettingsUiState,
    contentClickListener: EthernetSettingsActions,
    focusManager: FocusManager
) {
    // Scroll is applied before padding, so the padding sits inside the scrolled content and moves
    // with it, and rememberScrollState keeps the position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                top = AppTheme.dimensions.smallPadding,
                start = AppTheme.dimensions.horizontalPadding,
                end = AppTheme.dimensions.horizontalPadding,
                bottom = AppTheme.dimensions.mediumPadding
            )
    ) {
        AppText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.label_connection_ethernet_settings_title),
            style = AppTheme.typography.headlineAlt
        )

        // Toggling calls onDhcpEnabledChange with the new checked value, and the fields below
        // switch between enabled and hidden once the state reflects it.
        CheckableOutlinedText(
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimensions.smallPadding),
            text = stringResource(R.string.label_connection_ethernet_settings_option_dhcp_label),
            checked = state.contentState.isDhcpEnabled,
            onCheckedChange = contentClickListener::onDhcpEnabledChange,
        )

        // The IP field stays visible with DHCP on but is disabled, and both its error flag and its
        // message are gated on DHCP being off. An ipAddressError raised in static mode therefore
        // stops showing once DHCP is checked. Focus gains and losses both go to
        // onIpAddressTextChange.
        AppOutlinedTextField(
            modifier = Modifier.fillMaxWidth()
                .padding(top = AppTheme.dimensions.fieldSpacing)
                .onFocusChanged { contentClickListener.onIpAddressTextChange(it) },
            label = stringResource(R.string.label_connection_ethernet_settings_option_ip_address_label),
            value = state.contentState.ipAddress,
            enabled = !state.contentState.isDhcpEnabled,
            error = !state.contentState.isDhcpEnabled && state.contentState.ipAddressError,
            onValueChange = contentClickListener::onIpAddressChange,
            errorMessage = if (!state.contentState.isDhcpEnabled && state.contentState.ipAddressError)
                stringResource(R.string.label_ethernet_ip_address_error_message) else null,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
        )

        // Subnet mask, gateway and DNS server leave the composition entirely while DHCP is on, so
        // their error flags need no DHCP check of their own.
        if (!state.contentState.isDhcpEnabled) {
            // Focus events, including losing focus, are reported through onSubnetMaskTextChange.
            // With no keyboardActions given, the Next key uses Compose's default of moving focus
            // to the following field.
            AppOutlinedTextField(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = AppTheme.dimensions.fieldSpacing)
                    .onFocusChanged { contentClickListener.onSubnetMaskTextChange(it) },
                label = stringResource(R.string.label_connection_ethernet_settings_option_subnet_mask_label),
                value = state.contentState.subnetMask,
                error = state.contentState.subnetMaskError,
                onValueChange = contentClickListener::onSubnetMaskChange,
                errorMessage = if (state.contentState.subnetMaskError)
                    stringResource(R.string.label_ethernet_subnet_mask_error_message) else null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                )
            )

            // This field and the DNS field below both report focus changes through onScreenClick.
            // Both also show the IP address error message text when their error flag is set.
            AppOutlinedTextField(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = AppTheme.dimensions.fieldSpacing)
                    .onFocusChanged { contentClickListener.onScreenClick(it) },
                label = stringResource(R.string.label_connection_ethernet_settings_option_gateway_label),
                value = state.contentState.gateway,
                error = state.contentState.gatewayError,
                onValueChange = contentClickListener::onGatewayChange,
                errorMessage = if (state.contentState.gatewayError)
                    stringResource(R.string.label_ethernet_ip_address_error_message) else null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                )
            )

            // This is the last field, so its keyboard shows Done instead of Next. Pressing Done
            // builds an EthernetKeyboardAction from the focus manager, state and listener, then
            // invokes it with false.
            AppOutlinedTextField(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = AppTheme.dimensions.fieldSpacing)
                    .onFocusChanged { contentClickListener.onScreenClick(it) },
                label = stringResource(R.string.label_connection_ethernet_settings_option_dns_server_label),
                value = state.contentState.dnsServer,
                error = state.contentState.dnsServerError,
                onValueChange = contentClickListener::onDnsServerChange,
                errorMessage = if (state.contentState.dnsServerError)
                    stringResource(R.string.label_ethernet_ip_address_error_message) else null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        EthernetKeyboardAction(
                            focusManager = focusManager,
                            state = state,
                            screenClickListener = contentClickListener
                        ).invoke(false)
                    }
                )
            )
        }
    }
}
