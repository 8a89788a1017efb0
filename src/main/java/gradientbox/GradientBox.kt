/*
 * Fills the slots of GradientBackgroundBox: the header becomes its top bar, and the sheet state,
 * sheet content and dismiss callback pass through unchanged, so the box decides when the sheet
 * shows. The close header and the full-width primary button are ready-made pieces for the header
 * and bottom bar slots.
 */
package gradientbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.LocalDimensions
import components.GradientBackgroundBox
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/*
 * The portal registration's gradient screen frame (the PIC/RID step):
 * a header, scrolling content, a bottom bar and, while the sheet state is not Hidden, a sheet.
 */

@Composable
fun GradientBoxScreenTemplate(
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    sheetState: SheetState.SheetStateBase,
    onDismissSheet: () -> Unit,
    sheetContent: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
) = GradientBackgroundBox(topBar = header, sheetState = sheetState, sheetContent = { sheetContent() }, onDismissSheet = onDismissSheet) {
    // One spacing value pads both the content and the bottom bar, so their edges line up.
    val spacing = LocalDimensions.current.mediumSpacing
    Column(Modifier.fillMaxWidth()) {
        // Weight 1 gives the content all the height the bottom bar leaves, and only this column
        // scrolls, so the bottom bar stays at the end however long the content is.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(spacing)) { content() }
        Column(Modifier.fillMaxWidth().padding(spacing)) { bottomBar() }
    }
}

/** The header: a close button at the end. */
@Composable
fun GradientBoxCloseHeader(onCloseClick: () -> Unit) = Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
    IconButton(onClick = onCloseClick) { Icon(Icons.Filled.Close, contentDescription = "Close") }
}

/** The bottom bar's primary button. */
@Composable
fun GradientBoxPrimaryButton(text: String, enabled: Boolean, onClick: () -> Unit) =
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text(text) }
