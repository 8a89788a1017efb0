/*
 * Lays out a grid settings screen in a full-size box: a column of top bar, a scrolling content
 * area and a bottom bar, with a scrim and a bottom-anchored sheet drawn on top. The sheet parts
 * appear only while the sheet state is a grid settings sheet, and the sheet content receives the
 * state already narrowed to that type.
 */
package installer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * A grid settings screen (the grid phase screen): [topBar], the scrolling [content],
 * [bottomBar]; while [sheetState] is a grid settings sheet, [sheetContent] draws it over the screen's bottom
 * (a tap beside it calls [onHideSheetClick]).
 */
@Composable
fun GradientBoxes(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    sheetState: SheetState.SheetStateBase,
    onHideSheetClick: () -> Unit,
    sheetContent: @Composable (SheetState.GridSettings) -> Unit,
    content: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            topBar()
            // weight(1f) gives the content all the height the two bars leave, and verticalScroll
            // lets longer content scroll inside that area, so it does not push the bottom bar off
            // screen.
            Box(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) { content() }
            Box(Modifier.padding(16.dp)) { bottomBar() }
        }
        // Any other sheet state, hidden included, draws neither scrim nor sheet, so taps reach the
        // screen below.
        if (sheetState is SheetState.GridSettings) {
            // Drawn before the Surface, so the sheet lies above the scrim and only taps outside
            // the sheet call onHideSheetClick.
            Box(Modifier.fillMaxSize().background(Color(0x66000000)).clickable(onClick = onHideSheetClick))
            // The grid_settings_sheet tag lets UI tests find the open sheet.
            Surface(Modifier.fillMaxWidth().align(Alignment.BottomCenter).testTag("grid_settings_sheet")) {
                Box(Modifier.padding(16.dp)) { sheetContent(sheetState) }
            }
        }
    }
}

