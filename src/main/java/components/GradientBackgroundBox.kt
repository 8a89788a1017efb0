package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * A full screen on a vertical gradient of the theme's background: [topBar] above [content], and,
 * while [sheetState] is not Hidden, a bottom sheet drawn by [sheetContent]; dismissing the sheet
 * calls [onDismissSheet]. Used by the connection web UI screen (the sheet closes through its own
 * buttons) and the PIC/RID step.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GradientBackgroundBox(
    topBar: @Composable () -> Unit,
    sheetState: SheetState.SheetStateBase,
    sheetContent: @Composable (SheetState.SheetStateBase) -> Unit,
    onDismissSheet: () -> Unit = {},
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val colors = LocalAppColors.current
    Column(modifier.fillMaxSize().background(Brush.verticalGradient(listOf(colors.surface, colors.background)))) {
        topBar()
        Box(Modifier.weight(1f).fillMaxWidth().testTag("gradient_background_box.content"), content = content)
    }
    if (sheetState != SheetState.Hidden) {
        ModalBottomSheet(onDismissRequest = onDismissSheet, modifier = Modifier.testTag("gradient_background_box.sheet")) {
            Box(Modifier.padding(LocalDimensions.current.mediumSpacing)) { sheetContent(sheetState) }
        }
    }
}
