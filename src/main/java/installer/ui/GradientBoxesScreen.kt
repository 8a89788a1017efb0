package installer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Surface
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * A screen of the device installation: [header] and [content] above
 * [sheetContent], which takes the rest of the height; while [sheet] is not hidden, [sheetHeader]
 * draws it over the bottom of the screen (a tap beside it calls [hiddenSheetClickListener]).
 */
@Composable
fun GradientBoxes(
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    sheet: SheetState.SheetStateBase,
    hiddenSheetClickListener: () -> Unit,
    sheetHeader: @Composable (SheetState.SheetStateBase) -> Unit,
    sheetContent: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            header()
            Column(Modifier.padding(horizontal = 16.dp)) { content() }
            Box(Modifier.weight(1f).padding(horizontal = 16.dp)) { sheetContent() }
        }
        if (sheet != SheetState.Hidden) {
            Box(Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color(0x66000000))
                .clickable(onClick = hiddenSheetClickListener))
            Surface(Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                Box(Modifier.padding(16.dp)) { sheetHeader(sheet) }
            }
        }
    }
}
