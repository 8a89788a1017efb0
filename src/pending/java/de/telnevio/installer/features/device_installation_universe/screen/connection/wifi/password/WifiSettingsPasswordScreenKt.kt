/*
 * Builds the Compose screen where an installer enters a Wi-Fi password and, next to it, static
 * TCP/IP addresses for the device. WifiSettingsPasswordScreen reads a single
 * WifiSettingsPasswordUiState and passes it to the composables placed in the header, content,
 * additional-content and bottom-sheet slots of GradientBoxes.bottomSheet. Field edits, focus
 * changes and keyboard actions leave through WifiSettingsPasswordActions. Bottom-sheet buttons go
 * through WifiSettingsPasswordActions2. Nothing here holds state: every value shown comes from
 * uiState, so each change has to arrive as a new state for the fields to update.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

import components.LabeledSwitch
import app.donut.ThemedText as AppText
import textfield.TextInput
import app.ui.theme.LocalDimensions as LocalAppDimensions
import app.ui.theme.LocalAppTypography
import norvevex.NorveVexFromState
import ui.progress.ClickableProgressIndicator
import installer.ui.GradientBoxes
import wifi.password.ui.WifiSettingsPasswordUiState
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Alignment

/**
 * Draws the password caption, the password field and the DHCP switch. Validation text and the
 * keyboard action are derived from contentState alone, and edits and focus changes are passed to
 * actions.
 */
@Composable
fun WifiPasswordSettings(
    actions: WifiSettingsPasswordActions,
    uiState: WifiSettingsPasswordUiState,
    focusManager: FocusManager
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppText(
            text = stringResource(id = R.string.password_label),
            style = LocalAppTypography.current.styleCaptionPrimary
        )

        // The focus lambda is remembered with uiState as a key, so it is rebuilt whenever the
        // state changes and onPasswordFocusChanged always receives the state of the latest
        // composition rather than a stale captured one.
        TextInput(
            modifier = Modifier
                .padding(vertical = LocalAppDimensions.current.largePadding).onFocusChanged(
                    remember(uiState, actions) {
                        { focusState: FocusState -> actions.onPasswordFocusChanged(focusState, uiState) }
                    }
                ),
            value = uiState.contentState.password,
            onValueChange = actions::onPasswordChange,
            errorText = when (uiState.contentState.validationState) {
                // Both error cases show a message and set isError. Valid gives null text and
                // isError false, so the field is drawn without an error only in that case.
                WifiPasswordValidation.ConnectionError -> stringResource(R.string.connection_error)
                WifiPasswordValidation.EmptyPasswordError -> stringResource(R.string.error_password_empty)
                WifiPasswordValidation.Valid -> null
            },
            isError = uiState.contentState.validationState != WifiPasswordValidation.Valid,
            label = stringResource(R.string.password_hint),
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Password,
                imeAction = if (uiState.contentState.uiTcpProperties.isDhcpEnabled) {
                    ImeAction.Next
                } else {
                    ImeAction.Done
                }
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            isPassword = true,

        )

        // The switch state is the same isDhcpEnabled flag that picks the IME action above, so
        // toggling it through onDhcpEnabledChange also changes the password field's keyboard key
        // once new state arrives.
        LabeledSwitch(
            checked = uiState.contentState.uiTcpProperties.isDhcpEnabled,
            checkedText = stringResource(R.string.automatic_dhcp),
            onCheckedChange = actions::onDhcpEnabledChange
        )
    }
}

/**
 * Draws the IP address, subnet mask, gateway and DNS server fields in that order. Each shows its
 * own error flag from uiTcpProperties. The first three use Next, and the last one finishes input
 * with Done.
 */
@Composable
fun WifiDhcpSettings(
    uiState: WifiSettingsPasswordUiState,
    actions: WifiSettingsPasswordActions,
    focusManager: FocusManager
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Read once so that all four fields render from the same uiTcpProperties snapshot.
        val tcpProperties = uiState.contentState.uiTcpProperties

        // These focus lambdas are keyed only on actions because they pass just the FocusState and
        // need no uiState, so they stay the same object across state changes.
        TextInput(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppDimensions.current.largePadding).onFocusChanged(
                    remember(actions) {
                        { focusState: FocusState -> actions.onIpAddressFocusChanged(focusState) }
                    }
                ),
            label = stringResource(R.string.ip_address_label),
            onValueChange = actions::onIpAddressChange,
            value = tcpProperties.ipAddress,
            isError = tcpProperties.ipAddressError,
            errorText = if (tcpProperties.ipAddressError) {
                // IP address, gateway and DNS server all show the same short connection error
                // text, and only the subnet mask field has its own message.
                stringResource(R.string.connection_error_short)
            } else {
                null
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
        )

        TextInput(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppDimensions.current.largePadding).onFocusChanged(
                    remember(actions) {
                        { focusState: FocusState -> actions.onSubnetMaskFocusChanged(focusState) }
                    }
                ),
            label = stringResource(R.string.subnet_mask_label),
            onValueChange = actions::onSubnetMaskChange,
            value = tcpProperties.subnetMask,
            isError = tcpProperties.subnetMaskError,
            errorText = if (tcpProperties.subnetMaskError) {
                stringResource(R.string.subnet_mask_error)
            } else {
                null
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
        )

        TextInput(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppDimensions.current.largePadding).onFocusChanged(
                    remember(actions) {
                        { focusState: FocusState -> actions.onGatewayFocusChanged(focusState) }
                    }
                ),
            label = stringResource(R.string.gateway_label),
            onValueChange = actions::onGatewayChange,
            value = tcpProperties.gateway,
            isError = tcpProperties.gatewayError,
            errorText = if (tcpProperties.gatewayError) {
                stringResource(R.string.connection_error_short)
            } else {
                null
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
        )

        TextInput(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppDimensions.current.largePadding).onFocusChanged(
                    remember(actions) {
                        { focusState: FocusState -> actions.onDnsServerFocusChanged(focusState) }
                    }
                ),
            label = stringResource(R.string.dns_server_label), //DNS = Domain Name System
            onValueChange = actions::onDnsServerChange,
            value = tcpProperties.dnsServer,
            isError = tcpProperties.dnsServerError,
            errorText = if (tcpProperties.dnsServerError) {
                stringResource(R.string.connection_error_short)
            } else {
                null
            },
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                actions.onKeyboardDoneClick(uiState)
            }),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            )
        )
    }
}

/**
 * Chooses the callbacks for the visible bottom sheet by its subtype. Retry wires the label to
 * onGetWifiConfigurationClickRetryClick and Connect wires it to onSetConnectRetryClick. The icon
 * hides the sheet in both cases, and NorveVexFromState renders either one from the sheet state
 * itself.
 */
@Composable
fun WifiSettingsPasswordBottomSheet(
    sheetState: SheetState.SheetStateVisible,
    actions: WifiSettingsPasswordActions2
) {
    when (sheetState) {
        is SheetState.SheetStateVisible.Retry -> NorveVexFromState(
            state = sheetState,
            onLabelClick = remember(actions) { actions::onGetWifiConfigurationClickRetryClick },
            onIconClick = remember(actions) { actions::onHideSheetClick }
        )
        is SheetState.SheetStateVisible.Connect -> NorveVexFromState(
            state = sheetState,
            onLabelClick = remember(actions) { actions::onSetConnectRetryClick },
            onIconClick = remember(actions) { actions::onHideSheetClick }
        )
    }
}

/**
 * Top-level screen that puts the header, password content, TCP/IP fields and bottom sheet into
 * GradientBoxes.bottomSheet. It adds a progress indicator while the password is being sent and
 * checked.
 */
@Composable
fun WifiSettingsPasswordScreen(
    uiState: WifiSettingsPasswordUiState,
    contentClickListener: WifiSettingsPasswordActions,
    sheetClickListener: WifiSettingsPasswordActions2
) {
    // One focus manager is shared by both field groups, so Done in either group clears whichever
    // field currently holds focus.
    val focusManager = LocalFocusManager.current

    // Remembered with the listener as key, so bottomSheet receives the same function reference on
    // every recomposition until the listener itself changes.
    val onHideSheet = remember(sheetClickListener) {
        sheetClickListener::onHideSheetClick
    }

    // The sheetState is taken from uiState and handed back to bottomSheetContent as a visible
    // SheetState, so what the sheet shows follows uiState alone.
    GradientBoxes.bottomSheet(
        header = {
            ScreenContentRenderer(
                uiState = uiState,
                actions = contentClickListener
            )
        },
        content = {
            WifiPasswordSettings(
                actions = contentClickListener,
                uiState = uiState,
                focusManager = focusManager
            )
        },
        sheetState = uiState.sheetState,
        onHideSheetClick = onHideSheet,
        bottomSheetContent = { sheetState ->
            WifiSettingsPasswordBottomSheet(
                sheetState = sheetState,
                actions = sheetClickListener
            )
        },
        additionalContent = {
            WifiDhcpSettings(
                uiState = uiState,
                actions = contentClickListener,
                focusManager = focusManager
            )
        }
    )

    // The indicator is emitted only while contentState is SendingAndValidatingPassword. Any other
    // content state drops it on the next recomposition.
    if (uiState.contentState is WifiPasswordState.SendingAndValidatingPassword) {
        ClickableProgressIndicator()
    }
}
