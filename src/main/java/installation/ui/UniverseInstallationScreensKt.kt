/*
 * Renders the universe installation screen: a fragment-based navigation host fills the window, a
 * progress indicator overlays it while loading, and a bottom sheet sits on top.
 * UniverseInstallationScreen reads everything from UniverseInstallationUiState and forwards user
 * actions through callbacks. UniverseSheetState picks the sheet content for the current sheet
 * kind. Descendants read the commissioning mode and the combined window insets through composition
 * locals.
 */
package installation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.universe.LocalUniverseCommissioningMode as LocalCommissioningMode
import de.telnevio.installer.R
import installer.portal.registration.FragmentContainerFactory
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.InstallationBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.universe.insets.UniverseWindowInsets.Companion.LocalWindowInsets as LocalSheetWindowInsets
import app.universe.insets.UniverseWindowInsets as SheetWindowInsets
import norvevex.BasicErrorSheet
import app.norvevex.NorveVex
import norvevex.defaultSheetTexts
import ui.progress.ClickableProgressIndicator
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalButtonStyles

@Composable
fun UniverseInstallationScreen(
    uiState: UniverseInstallationUiState,
    onReconnectClick: () -> Unit,
    onGoToWifiSettingsClick: () -> Unit,
    onCloseClick: () -> Unit,
    onContinueClick: () -> Unit,
    onInstallationScopedSheetStateChange: (SheetState.SheetStateKind) -> Unit,
) {
    AppTheme(false, null, null, null, null, null, null, null, null, null) {
        // Descendants read these through composition locals; the insets union navigation bars, IME
        // and status bars, so sheet content can keep clear of all three at once.
        CompositionLocalProvider(
            LocalCommissioningMode provides uiState.commissioningMode,
            LocalSheetWindowInsets provides SheetWindowInsets(
                WindowInsets.navigationBars.union(WindowInsets.ime).union(WindowInsets.statusBars)
            ),
        ) {
            // Children draw in order, so the sheet is topmost. The fragment factory is remembered
            // with uiState as its key, so a new factory object is built whenever the state
            // compares unequal.
            Box(modifier = Modifier.fillMaxSize()) {
                // Hosts the fragment navigation behind the bottom sheet
                AndroidView(
                    factory = remember(uiState) { FragmentContainerFactory(uiState) },
                    modifier = Modifier.fillMaxSize(),
                )
                // While loading is true, the indicator is drawn above the fragment host but below
                // the sheet.
                if (uiState.loading) {
                    ClickableProgressIndicator()
                }
                // Only the installation-scoped part of the combined sheet state drives this sheet.
                // Dismissing it reports SheetState.Hidden to the caller instead of changing
                // anything locally, and the content lambda receives the current kind to render.
                InstallationBottomSheet(
                    uiState.combinedSheetState.installationScoped,
                    { onInstallationScopedSheetStateChange(SheetState.Hidden) },
                ) { sheetState ->
                    UniverseSheetState(
                        sheetState = sheetState,
                        onReconnectClick = onReconnectClick,
                        onGoToWifiSettingsClick = onGoToWifiSettingsClick,
                        onCloseClick = onCloseClick,
                        onContinueClick = onContinueClick,
                    )
                }
            }
        }
    }
}

/**
 * Maps a sheet kind to its content and passes the screen's callbacks into the chosen sheet.
 */
@Composable
fun UniverseSheetState(
    sheetState: SheetState.SheetStateKind,
    onReconnectClick: () -> Unit,
    onGoToWifiSettingsClick: () -> Unit,
    onCloseClick: () -> Unit,
    onContinueClick: () -> Unit,
) {
    // The listed expanded, close and dismissed kinds all share the close-confirmation sheet. It is
    // an error-type notification whose close and continue buttons use the error background colours
    // and call onCloseClick and onContinueClick, which are passed by position.
    when (sheetState) {
        is SheetState.SheetStateKind.SheetStateWithTexts, SheetState.SheetStateKind.Expanded, SheetState.Kind.Expanded, SheetState.Close.Expanded, SheetState.Confirmation.Close, SheetState.OwnerSelectionSheetState.Dismissed, SheetState.ExpandedState.Expanded -> NorveVex(
            stringResource(R.string.universe_installation_close_title),
            stringResource(R.string.universe_installation_close_description),
            SmaNotificationType.Error,
            stringResource(R.string.universe_installation_close),
            Modifier.testTag("universe_installation.bottom_sheet_close"),
            stringResource(R.string.universe_installation_continue),
            LocalButtonStyles.current.buttonStyle().copy(
                backgroundColor = LocalAppColors.current.errorBackground,
                textColor = LocalAppColors.current.onErrorBackground,
            ),
            onCloseClick,
            onContinueClick,
        )

        is SheetState.SheetStateKind.Failure.WifiConnectionEstablishFailure, SheetState.SheetStateKind.Selection.ErrorSelection -> {
            // Each failure kind shares a branch with its Selection counterpart. The default texts
            // for the state are copied with three universe-specific string resources substituted
            // by position. The test tag lets UI tests find this sheet.
            BasicErrorSheet(
                sheetState = sheetState,
                primaryAction = onReconnectClick,
                secondaryAction = onCloseClick,
                modifier = Modifier.testTag("universe_installation.bottom_sheet_wifi_connection_establish_failure"),
                texts = defaultSheetTexts(sheetState).copy(R.string.universe_installation_wifi_connection_failure_title, R.string.universe_installation_wifi_failure_description, R.string.universe_installation_reconnect),
            )
        }

        is SheetState.SheetStateKind.Failure.WifiDisabled, SheetState.SheetStateKind.Selection.WifiDisabledSelection -> {
            // Uses the same description resource as the connection-failure branch, but its primary
            // action opens the Wi-Fi settings instead of reconnecting.
            BasicErrorSheet(
                sheetState = sheetState,
                primaryAction = onGoToWifiSettingsClick,
                secondaryAction = onCloseClick,
                modifier = Modifier.testTag("universe_installation.bottom_sheet_wifi_disabled"),
                texts = defaultSheetTexts(sheetState).copy(R.string.universe_installation_wifi_disabled_title, R.string.universe_installation_wifi_failure_description, R.string.universe_installation_open_wifi_settings),
            )
        }

        is SheetState.SheetStateKind.Failure.WifiConnectionLost, SheetState.SheetStateKind.Selection.LostSelection -> {
            // For a lost connection, the primary action reconnects and the secondary action
            // closes, the same as the connection-failure branch, but with its own title and
            // description.
            BasicErrorSheet(
                sheetState = sheetState,
                primaryAction = onReconnectClick,
                secondaryAction = onCloseClick,
                modifier = Modifier.testTag("universe_installation.bottom_sheet_wifi_connection_lost"),
                texts = defaultSheetTexts(sheetState).copy(R.string.universe_installation_connection_lost_title, R.string.universe_installation_connection_lost_description, R.string.universe_installation_reconnect),
            )
        }

        else -> {
            // Empty layout
        }
    }
}
