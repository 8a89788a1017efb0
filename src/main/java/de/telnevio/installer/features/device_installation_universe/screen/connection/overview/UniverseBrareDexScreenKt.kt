/*
 * Draws a Compose screen that shows a device's connection state, a login form or its Ethernet and
 * Wi-Fi connections, plus action buttons, error bottom sheets and a blocking loader.
 * UniverseBrareDexScreen is the entry point: it reads one UI state, derives the title and an
 * optional bottom bar from it, and passes everything to SheetScaffold. The scaffold's body,
 * buttons and sheet are built by the other composables here, each of which maps a sealed state to
 * widgets. Every user action goes straight out through the two callback interfaces. The screen
 * keeps no state of its own beyond a remembered loader flag and the focus manager it reads.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import buttons.ButtonStyleDefaults
import app.ui.network.EthernetCard
import app.ui.network.WifiCard
import components.ButtonText
import app.donut.ThemedText
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState
import loading.BlockingLoadingIndicator
import connection.LoginForm
import app.norvevex.NorveVex
import norvevex.resolveStateTexts
import connectionstate.EthernetState
import connectionstate.WifiState
import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTypography
import app.braredex.UniverseBrareDexUiState as BrareDexUiState
import widgets.SheetScaffold
import widgets.VerticalWarning

/**
 * Chooses the bottom-bar buttons. A Login body always gets just the log-in button, whatever the
 * commissioning mode; any other body state gets buttons chosen by the mode.
 */
@Composable
fun ConnectionButtons(
    state: BrareDexUiState,
    onLoginClick: () -> Unit,
    onContinueClick: (ConnectionBodyState) -> Unit,
    onNextDeviceClick: (ConnectionBodyState) -> Unit,
    onMainMenuClick: (ConnectionBodyState) -> Unit,
) {
    // Uses a type check rather than equality, so a Login body matches whatever field values it
    // holds, including its login status.
    if (state.contentState.bodyState is ConnectionBodyState.Login) {
        ButtonText(
            style = LocalButtonStyles.current.primary,
            modifier = Modifier.fillMaxWidth().testTag("connection_overview.log_in_button"),
            label = stringResource(R.string.connection_overview_log_in),
            onClick = onLoginClick,
        )
    } else {
        // Mode 1 offers "next device" and "main menu"; every other mode only offers "continue".
        when (state.commissioningMode.ordinal) {
            // The branches match on ordinal positions, not on constant names, so reordering the
            // constants of the mode enum silently changes which buttons appear.
            0, 2, 3 -> {
                // The click lambda reads the body state of the state object from this composition
                // and hands it to the caller. For example, with a Connections body, continuing
                // passes that Connections value on.
                ButtonText(
                    modifier = Modifier.fillMaxWidth().testTag("connection_overview.continue_button"),
                    label = stringResource(R.string.connection_overview_continue),
                    style = LocalButtonStyles.current.primary,
                    onClick = { onContinueClick(state.contentState.bodyState) },
                )
            }
            // Both buttons sit in their own Column so they stack vertically inside the single
            // bottom-bar slot.
            1 -> {
                Column(Modifier) {
                    ButtonText(
                        style = LocalButtonStyles.current.primary,
                        modifier = Modifier.fillMaxWidth().testTag("connection_overview.next_device_button"),
                        label = stringResource(R.string.connection_overview_next_device),
                        onClick = { onNextDeviceClick(state.contentState.bodyState) },
                    )
                    // Uses ButtonStyleDefaults.secondary directly instead of the LocalButtonStyles
                    // theme value that the other buttons read.
                    ButtonText(
                        style = ButtonStyleDefaults.secondary,
                        modifier = Modifier.fillMaxWidth().testTag("connection_overview.pre_commissioning.main_menu_button"),
                        label = stringResource(R.string.connection_overview_back_to_main_menu),
                        onClick = { onMainMenuClick(state.contentState.bodyState) },
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Maps the body state to the middle content of the screen. The click callbacks passed down receive
 * either field updates or the whole Connections state they came from.
 */
@Composable
fun DataContent(state: ConnectionBodyState, contentClickListener: BrareDexCallbacks) {
    // The when is exhaustive over the body states with no else branch, so a new state type must
    // get a branch here before this code compiles.
    when (state) {
        is ConnectionBodyState.Idle -> Unit
        is ConnectionBodyState.Loading -> {
            // Loading reuses the shared indicator below; only the outer test tag tells it apart
            // from the Ethernet and Wi-Fi loaders.
            LoadingIndicator(Modifier.testTag("connection_overview.general_loading_indicator"))
        }
        is ConnectionBodyState.Login -> {
            // Arguments are passed by position, so their order must match LoginForm's parameter
            // order exactly: state, username change, password change, login click, focus change.
            LoginForm(
                state,
                contentClickListener::onUsernameChange,
                contentClickListener::onPasswordChange,
                contentClickListener::onLoginClick,
                contentClickListener::onLoginInputFocusChanged,
            )
        }
        is ConnectionBodyState.Connections -> {
            // Ethernet and Wi-Fi are resolved independently. Either one can be hidden, loading or
            // shown while the other is in a different state, and spacedBy only adds spacing
            // between children that are actually emitted.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingMedium),
                horizontalAlignment = Alignment.Start,
            ) {
                // NotAvailable emits nothing, so the Wi-Fi entry then moves to the top of the
                // column.
                when (val ethernet = state.ethernet) {
                    is EthernetState.NotAvailable -> Unit
                    is EthernetState.Loading -> {
                        LoadingIndicator(Modifier.testTag("connection_overview.ethernet_loading_indicator"))
                    }
                    is EthernetState.Data -> {
                        // EthernetCard takes data, click, then modifier, while WifiCard below
                        // takes modifier, data, then click. Keep each order when editing these
                        // positional calls.
                        EthernetCard(
                            ethernet.ethernet,
                            { contentClickListener.onEthernetConnectionClick(state) },
                            Modifier.testTag("connection_overview.ethernet_connection_item"),
                        )
                    }
                }
                // Binding to a val smart-casts wifi to WifiConnectionHolder in its branch, which
                // allows access to wifiConnectionInfo.
                when (val wifi = state.wifi) {
                    is WifiState.WifiNotAvailable -> Unit
                    is WifiState.WifiLoading -> {
                        LoadingIndicator(Modifier.testTag("connection_overview.wifi_loading_indicator"))
                    }
                    is WifiState.WifiConnectionHolder -> {
                        // The click passes the enclosing Connections state, not just the Wi-Fi
                        // part, and the same holds for the Ethernet click.
                        WifiCard(
                            Modifier.testTag("connection_overview.wifi_connection_item"),
                            wifi.wifiConnectionInfo,
                            { contentClickListener.onWifiConnectionClick(state) },
                        )
                    }
                }
            }
        }
        is ConnectionBodyState.DeviceNotReady -> {
            // The Box fills the width and centres the warning, with padding above and below
            // matching LoadingIndicator's spacing.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalDimensions.current.spacingLarge, bottom = LocalDimensions.current.spacingMedium),
                contentAlignment = Alignment.Center,
            ) {
                VerticalWarning(
                    modifier = Modifier.testTag("connection_overview.device_not_ready.vertical_warning"),
                    text = stringResource(R.string.connection_overview_device_not_ready),
                )
            }
        }
        is ConnectionBodyState.PreparingDevice -> {
            // fillMaxSize combined with CenterVertically spacing centres the spinner and text as a
            // pair within the remaining height.
            Column(
                modifier = Modifier
                    .padding(top = LocalDimensions.current.spacingLarge, bottom = LocalDimensions.current.spacingMedium)
                    .fillMaxSize()
                    .testTag("connection_overview.preparing_device.column"),
                verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingMedium, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(LocalDimensions.current.progressIndicatorSize)
                        .testTag("connection_overview.preparing_device.progress_indicator"),
                    color = LocalColors.current.primary,
                )
                ThemedText(
                    text = stringResource(R.string.connection_overview_preparing_device),
                    style = LocalTypography.current.body,
                    modifier = Modifier.testTag("connection_overview.preparing_device.text"),
                    color = LocalColors.current.textPrimary,
                )
            }
        }
    }
}

/**
 * Builds a full-width box of fixed height holding a centred spinner. Because height is applied
 * before fillMaxSize, the later fillMaxSize cannot grow the height, so the box keeps
 * loadingIndicatorHeight and only fills the width. The padding is taken from inside that height.
 */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    // The caller's modifier comes first, so its test tag lands on the outer box while the spinner
    // carries its own fixed tag in every use.
    Box(
        modifier = modifier
            .height(LocalDimensions.current.loadingIndicatorHeight)
            .padding(top = LocalDimensions.current.spacingLarge, bottom = LocalDimensions.current.spacingMedium)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(LocalDimensions.current.progressIndicatorSize)
                .align(Alignment.Center)
                .testTag("connection_overview.circular_loading_indicator"),
            color = LocalColors.current.primary,
        )
    }
}

/**
 * Works in two passes over the same sheet state. First it builds the texts by taking
 * resolveStateTexts' result and overriding resource ids with copy. Then it picks the callbacks and
 * passes both to NorveVex.
 */
@Composable
fun UniverseBrareDexBottomSheet(
    sheetState: SheetState.UniverseBrareDex,
    sheetClickListener: UniverseBrareDexFragmentCallbacks,
) {
    // copy keeps every field of the resolved texts that is not named. SupportedFeaturesError,
    // GeneralError and the else case use the resolved texts unchanged.
    val texts = when (sheetState) {
        is SheetState.UniverseBrareDex.LocalAdminError ->
            resolveStateTexts(sheetState).copy(titleRes = R.string.connection_overview_local_admin_error_title, messageRes = R.string.connection_overview_local_admin_error_message)
        is SheetState.UniverseBrareDex.SupportedFeaturesError ->
            resolveStateTexts(sheetState)
        is SheetState.UniverseBrareDex.NoNetworkConfigured -> {
            // This inner when needs no else because it covers both NoNetworkConfigured subtypes.
            // Only the secondary button text differs between them.
            val secondaryButtonRes = when (sheetState) {
                is SheetState.UniverseBrareDex.NoNetworkConfigured.NextDevice -> R.string.connection_overview_no_network_next_device
                is SheetState.UniverseBrareDex.NoNetworkConfigured.BackToMainMenu -> R.string.connection_overview_back_to_main_menu
            }
            // Overrides all four text ids. For example, the BackToMainMenu subtype ends up with
            // the no-network title, message and configure label, plus the back-to-main-menu
            // secondary label.
            resolveStateTexts(sheetState).copy(
                titleRes = R.string.connection_overview_no_network_title,
                messageRes = R.string.connection_overview_no_network_message,
                primaryButtonRes = R.string.connection_overview_no_network_configure,
                secondaryButtonRes = secondaryButtonRes,
            )
        }
        is SheetState.UniverseBrareDex.FirmwareNotSupported ->
            resolveStateTexts(sheetState).copy(titleRes = R.string.connection_overview_firmware_not_supported_title, messageRes = R.string.connection_overview_firmware_not_supported_message, primaryButtonRes = R.string.connection_overview_go_to_firmware_update)
        is SheetState.UniverseBrareDex.DeviceNotReady ->
            resolveStateTexts(sheetState).copy(titleRes = R.string.connection_overview_device_not_ready_title, messageRes = R.string.connection_overview_device_not_ready_message)
        is SheetState.UniverseBrareDex.SelftestLocalAdminError ->
            resolveStateTexts(sheetState).copy(titleRes = R.string.connection_overview_selftest_local_admin_error_title, messageRes = R.string.connection_overview_selftest_local_admin_error_message, primaryButtonRes = R.string.connection_overview_back_to_main_menu_action)
        is SheetState.UniverseBrareDex.SelftestNotSupported ->
            resolveStateTexts(sheetState).copy(titleRes = R.string.connection_overview_selftest_not_supported_title, messageRes = R.string.connection_overview_selftest_not_supported_message, primaryButtonRes = R.string.connection_overview_back_to_main_menu_action)
        is SheetState.UniverseBrareDex.SystemTimeError ->
            resolveStateTexts(sheetState).copy(titleRes = R.string.connection_overview_system_time_error_title, messageRes = R.string.connection_overview_system_time_error_message)
        is SheetState.UniverseBrareDex.GeneralError ->
            resolveStateTexts(sheetState)
        else -> resolveStateTexts(sheetState)
    }
    // Callbacks are passed by position as NorveVex's second and third arguments, so swapping them
    // swaps which handler each of its parameters receives.
    when (sheetState) {
        is SheetState.UniverseBrareDex.LocalAdminError -> {
            NorveVex(
                sheetState,
                sheetClickListener::onLocalAdminErrorRetryClick,
                sheetClickListener::onLocalAdminErrorCloseClick,
                Modifier.testTag("connection_overview.bottom_sheet_local_admin_error"),
                texts,
            )
        }
        is SheetState.UniverseBrareDex.SupportedFeaturesError -> {
            NorveVex(
                sheetState,
                sheetClickListener::onSupportedFeaturesErrorRetryClick,
                sheetClickListener::onSupportedFeaturesErrorCloseClick,
                Modifier.testTag("connection_overview.bottom_sheet_supported_features_error"),
                texts,
            )
        }
        is SheetState.UniverseBrareDex.NoNetworkConfigured -> {
            // The texts were already set for both subtypes above, so this split only changes the
            // second callback and the test tag.
            when (sheetState) {
                is SheetState.UniverseBrareDex.NoNetworkConfigured.NextDevice -> {
                    NorveVex(
                        sheetState,
                        sheetClickListener::onNoNetworkConfiguredHideClick,
                        sheetClickListener::onNoNetworkConfiguredOnNextDeviceClick,
                        Modifier.testTag("connection_overview.next_device.bottom_sheet_no_Network_configured"),
                        texts,
                    )
                }
                is SheetState.UniverseBrareDex.NoNetworkConfigured.BackToMainMenu -> {
                    NorveVex(
                        sheetState,
                        sheetClickListener::onNoNetworkConfiguredHideClick,
                        sheetClickListener::onNoNetworkConfiguredOnGoBackToMainMenuClick,
                        Modifier.testTag("connection_overview.on_back_to_main_menu.bottom_sheet_no_Network_configured"),
                        texts,
                    )
                }
            }
        }
        is SheetState.UniverseBrareDex.FirmwareNotSupported -> {
            NorveVex(
                sheetState,
                sheetClickListener::onFirmwareUpdateGoToFirmwareClick,
                sheetClickListener::onFirmwareUpdateCloseClick,
                Modifier.testTag("connection_overview.bottom_sheet_firmware_not_supported_error"),
                texts,
            )
        }
        is SheetState.UniverseBrareDex.DeviceNotReady -> {
            NorveVex(
                sheetState,
                sheetClickListener::onDeviceNotReadyRetryClick,
                sheetClickListener::onDeviceNotReadyCancelClick,
                Modifier.testTag("connection_overview.bottom_sheet_device_not_ready_error"),
                texts,
            )
        }
        is SheetState.UniverseBrareDex.SelftestLocalAdminError -> {
            // The second callback is an empty lambda, so whatever NorveVex wires to that parameter
            // does nothing for this sheet. The same applies to SelftestNotSupported.
            NorveVex(
                sheetState,
                sheetClickListener::onSelftestLocalAdminErrorBackToMainMenuClick,
                {},
                Modifier.testTag("connection_overview.bottom_sheet_selftest_local_admin_error"),
                texts,
            )
        }
        is SheetState.UniverseBrareDex.SelftestNotSupported -> {
            NorveVex(
                sheetState,
                sheetClickListener::onSelftestNotSupportedErrorBackToMainMenuClick,
                {},
                Modifier.testTag("connection_overview.bottom_sheet_selftest_not_supported_error"),
                texts,
            )
        }
        is SheetState.UniverseBrareDex.SystemTimeError.SetSystemTime -> {
            // The text pass handles SystemTimeError as a single case, while this pass splits its
            // two subtypes. They share a close handler but call different retry handlers.
            NorveVex(
                sheetState,
                sheetClickListener::onSetSystemTimeErrorRetryClick,
                sheetClickListener::onSystemTimeErrorCloseClick,
                Modifier.testTag("connection_overview.system_time_error"),
                texts,
            )
        }
        is SheetState.UniverseBrareDex.SystemTimeError.CheckSystemTime -> {
            // Only texts is passed by name, so the modifier keeps NorveVex's default and this
            // sheet carries no test tag.
            NorveVex(
                sheetState,
                sheetClickListener::onCheckSystemTimeErrorRetryClick,
                sheetClickListener::onSystemTimeErrorCloseClick,
                texts = texts,
            )
        }
        is SheetState.UniverseBrareDex.GeneralError -> {
            // Retry is wrapped in a lambda so the current sheet state is passed along. Close
            // reuses the firmware-update close handler, and the else fallback below does the same.
            NorveVex(
                sheetState,
                { sheetClickListener.onGeneralErrorRetryClick(sheetState) },
                sheetClickListener::onFirmwareUpdateCloseClick,
                Modifier.testTag("connection_overview.bottom_sheet_general_error"),
                texts,
            )
        }
        else -> NorveVex(sheetState, { sheetClickListener.onGeneralErrorRetryClick(sheetState) }, sheetClickListener::onFirmwareUpdateCloseClick, texts = texts)
    }
}

/**
 * Entry composable for the screen. It derives the title, the optional bottom bar and the blocking
 * loader from a single UI state, and routes back presses, content clicks and sheet clicks to the
 * two callback interfaces.
 */
@Composable
fun UniverseBrareDexScreen(
    state: BrareDexUiState,
    contentClickListener: BrareDexCallbacks,
    sheetClickListener: UniverseBrareDexFragmentCallbacks,
) {
    // Read during composition, because the login click lambda below runs later and cannot read
    // composition locals.
    val focusManager = LocalFocusManager.current
    val contentState = state.contentState
    val connectionStatus = contentState.device.connectionStatus
    val bodyState = contentState.bodyState
    // Title depends on the connection status and, for status 1, on the body state as well.
    val titleRes = when (connectionStatus.ordinal) {
        // Branches use ordinal positions of the status enum, so its constant order fixes each
        // title. Any ordinal above 4 throws during composition.
        0 -> R.string.connection_overview_title_connecting
        // Exhaustive over the body states. For example, status ordinal 1 with a Login body gives
        // the login title, while a Loading body still shows the connecting title.
        1 -> when (bodyState) {
            is ConnectionBodyState.Idle,
            is ConnectionBodyState.Loading,
            is ConnectionBodyState.DeviceNotReady,
            is ConnectionBodyState.PreparingDevice -> R.string.connection_overview_title_connecting
            is ConnectionBodyState.Login -> R.string.connection_overview_title_login
            is ConnectionBodyState.Connections -> R.string.connection_overview_title_connections
        }
        2 -> R.string.connection_overview_title_connection_error
        3 -> R.string.connection_overview_title_wifi_error
        4 -> R.string.connection_overview_title_searching
        else -> throw NoWhenBranchMatchedException()
    }
    val title = stringResource(titleRes)
    // Enabled unconditionally, so while this screen is composed the system back press never
    // reaches the default handling and always goes to onBackClick.
    BackHandler(enabled = true, onBack = contentClickListener::onBackClick)
    // The bar exists only when the status is Connected and the body is Idle, Login or Connections.
    // Passing null rather than an empty composable lets SheetScaffold leave the bar out.
    val bottomBar: (@Composable () -> Unit)? =
        if (connectionStatus == UiDeviceConnectionStatus.Connected &&
            bodyState != ConnectionBodyState.PreparingDevice &&
            bodyState != ConnectionBodyState.DeviceNotReady &&
            bodyState != ConnectionBodyState.Loading
        ) {
            {
                // Focus is cleared before the login callback so the focused text field loses focus
                // before validation starts.
                ConnectionButtons(
                    state = state,
                    onLoginClick = {
                        focusManager.clearFocus()
                        contentClickListener.onLoginClick()
                    },
                    onContinueClick = contentClickListener::onContinueClick,
                    onNextDeviceClick = contentClickListener::onNextDeviceClick,
                    onMainMenuClick = contentClickListener::onMainMenuClick,
                )
            }
        } else {
            null
        }
    // sheetContent draws only sheets of the UniverseBrareDex type; any other sheet state renders
    // an empty sheet body. Hiding the sheet goes to onHideSheetClick.
    SheetScaffold(
        topBar = { BrareDexTopBar(state, contentClickListener) },
        bottomBar = bottomBar,
        sheetState = state.sheetState,
        onHideSheet = sheetClickListener::onHideSheetClick,
        sheetContent = { sheet ->
            if (sheet is SheetState.UniverseBrareDex) {
                UniverseBrareDexBottomSheet(sheet, sheetClickListener)
            }
        },
        content = { BrareDexContent(title, state, contentClickListener) },
    )
    // Blocks the screen while a login is being validated or the content is loading.
    val showBlockingLoader by remember(contentState) {
        // && binds tighter than ||, so this is (Login and Validating) or isLoading. For example, a
        // Login body with Validating status shows the loader even when isLoading is false, and a
        // Connections body shows it only if isLoading is true. It is recomputed only when
        // contentState changes by equality.
        mutableStateOf(
            bodyState is ConnectionBodyState.Login &&
                bodyState.loginStatus == ConnectionBodyState.Login.LoginStatus.Validating ||
                contentState.isLoading
        )
    }
    if (showBlockingLoader) {
        // Composed after the scaffold, so it is added on top of the screen's content rather than
        // replacing it.
        BlockingLoadingIndicator(Modifier.testTag("connection_overview.blocking_loading_indicator"))
    }
}
