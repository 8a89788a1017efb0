/*
 * Draws a device installation screen as a header, weighted content and a padded footer. A modal
 * bottom sheet is added only while sheetState is SheetState.Open, and that open state is handed to
 * sheetContent. Every other state draws no sheet, and closing the sheet depends on
 * onCloseBottomSheet changing sheetState.
 */
package scaffold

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

/**
 * A screen of the device installation: [headerBar] above [content], [footerBar] below it, and,
 * while [sheetState] is an open sheet, a bottom sheet drawn by [sheetContent]; dismissing the
 * sheet calls [onCloseBottomSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetLayout(
    headerBar: @Composable () -> Unit,
    footerBar: @Composable () -> Unit,
    sheetState: SheetState,
    onCloseBottomSheet: () -> Unit,
    sheetContent: @Composable (SheetState.Open) -> Unit,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        headerBar()
        // The content gets no padding or scrolling here; SmaScreenContainer, for example, wraps
        // its body in its own verticalScroll.
        Box(Modifier.weight(1f).fillMaxWidth()) { content() }
        Box(Modifier.fillMaxWidth().padding(LocalDimensions.current.mediumSpacing)) { footerBar() }
    }
    // The smart cast to Open lets sheetContent receive the open state directly, with no second
    // check.
    if (sheetState is SheetState.Open) {
        ModalBottomSheet(onDismissRequest = onCloseBottomSheet) {
            Box(Modifier.padding(LocalDimensions.current.mediumSpacing)) { sheetContent(sheetState) }
        }
    }
}
