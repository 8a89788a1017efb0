package bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.InstallationBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * A screen of the installation flow with its own sheet: the top bar, the scrolling [content], the
 * actions at the bottom, and over them the sheet while [sheetState] is a [SheetState.SheetAction]
 * (its body drawn by [sheetBody]). [onSheetShown] runs when a sheet appears; tapping outside the
 * sheet calls [onAction] (the screen hides it).
 */
@Composable
fun BottomSheet(
    topBar: @Composable () -> Unit,
    bottomBarActions: @Composable () -> Unit,
    sheetState: SheetState.SheetStateBase,
    onSheetShown: () -> Unit,
    onAction: () -> Unit,
    sheetBody: @Composable (SheetState.SheetAction) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    val padding = AppTheme.dimensionsLocal.current.mediumPadding
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            topBar()
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(padding),
                content = content,
            )
            Box(modifier = Modifier.fillMaxWidth().padding(padding)) { bottomBarActions() }
        }
        if (sheetState is SheetState.SheetAction) {
            LaunchedEffect(sheetState) { onSheetShown() }
            InstallationBottomSheet(sheetState, onAction) { sheetBody(sheetState) }
        }
    }
}
