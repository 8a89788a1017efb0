package common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import screencontainer.ScreenContainer

/**
 * A settings screen with its [topBar], its [content], the [bottomBar] below and, while [sheetState]
 * is not hidden, the sheet drawn by [sheetContent] (the active power method
 * screen; drawn by the build's [ScreenContainer]).
 */
@Composable
fun SmaBottomSheetScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    onSheetDismiss: () -> Unit,
    sheetContent: @Composable (SheetState.SheetStateBase) -> Unit,
    bottomBar: @Composable () -> Unit,
    sheetState: SheetState.SheetStateBase,
) = ScreenContainer(
    sheetState = sheetState,
    headerContent = topBar,
    contentScreen = bottomBar,
    sheetContent = sheetContent,
    onHideSheet = onSheetDismiss,
) { Column(Modifier.padding(horizontal = AppTheme.dimensions.spacingMedium)) { content() } }
