/*
 * Draws a screen as a full-size column: the top bar, a content box that takes the remaining height
 * and scrolls, and an optional bottom bar fixed below it. A modal bottom sheet is layered over the
 * screen whenever the sheet state is anything but Hidden, and that state is passed to the sheet
 * content to choose what to draw.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * A screen with [topBar], scrolling [content] and, when given, [bottomBar] below it; while
 * [sheetState] is not hidden, a bottom sheet drawn by [sheetContent]; dismissing it calls
 * [onHideSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetScaffold(
    topBar: @Composable () -> Unit,
    bottomBar: (@Composable () -> Unit)?,
    sheetState: SheetState.SheetStateBase,
    onHideSheet: () -> Unit,
    sheetContent: @Composable (SheetState.SheetStateBase) -> Unit,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        topBar()
        // weight(1f) gives the content all height left after the bars, so long content scrolls
        // inside this box instead of pushing the bottom bar off screen.
        Box(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(LocalDimensions.current.mediumSpacing)) { content() }
        if (bottomBar != null) Box(Modifier.fillMaxWidth().padding(LocalDimensions.current.mediumSpacing)) { bottomBar() }
    }
    if (sheetState !is SheetState.Hidden) {
        // Dismissal is only reported through onHideSheet; the sheet stays in the composition until
        // the caller's state becomes Hidden.
        ModalBottomSheet(onDismissRequest = onHideSheet) {
            Box(Modifier.padding(LocalDimensions.current.mediumSpacing)) { sheetContent(sheetState) }
        }
    }
}
