package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import installer.ui.TopAppBar

/**
 * A preparation screen (the portal registration's preparation): [topBarBlock]
 * above [screenContent] and, while [sheetState] is a content sheet, a bottom sheet drawn by
 * [sheetContent]; dismissing it calls [sheetClickListener].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreparationScreenBlock(
    topBarBlock: @Composable () -> Unit,
    sheetState: SheetState.SheetStateBase,
    sheetClickListener: () -> Unit,
    sheetContent: @Composable (SheetState.SheetStateContent) -> Unit,
    screenContent: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        topBarBlock()
        Box(Modifier.weight(1f).fillMaxWidth()) { screenContent() }
    }
    if (sheetState is SheetState.SheetStateContent) {
        ModalBottomSheet(onDismissRequest = sheetClickListener) {
            Box(Modifier.padding(LocalDimensions.current.mediumSpacing)) { sheetContent(sheetState) }
        }
    }
}

/** The screen's top bar: [title], back ([onBackClick]) and close ([onCloseClick]). */
@Composable
fun TopBarBlock(onBackClick: () -> Unit, onCloseClick: () -> Unit, title: String) {
    TopAppBar(title = title, onNavigationClick = onBackClick, onActionClick = onCloseClick)
}
