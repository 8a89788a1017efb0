/*
 * Lays out a full-screen column with a top bar, a weighted body and a padded bottom bar, and shows
 * a modal sheet with a header above its content whenever sheetState is anything but Hidden.
 * Whether the sheet shows depends only on sheetState, so onDismissSheet must change that state or
 * the sheet stays composed.
 */
package scaffold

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
import app.ui.theme.AppTheme
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * A screen with top bar, content (scrolling if [isScrollable]) and bottom bar, and the sheet of
 * [sheetState] (header, then content) over it while it is not hidden; dismissing it calls
 * [onDismissSheet]. Used by the device manager overview.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheetScaffold(
    onDismissSheet: () -> Unit,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    sheetState: SheetState.SheetStateBase,
    sheetHeader: @Composable () -> Unit,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
    isScrollable: Boolean = true,
) {
    Column(Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        topBar()
        // weight(1f) gives the body all the height the bars leave, which keeps the bottom bar at
        // the bottom of the screen.
        val body = Modifier.weight(1f).fillMaxWidth()
        // Scrolling is applied before padding, so the padding scrolls with the content. With
        // isScrollable false the content must scroll itself; a lazy list inside verticalScroll
        // would get unbounded height.
        Box((if (isScrollable) body.verticalScroll(rememberScrollState()) else body).padding(AppTheme.dimensions.mediumSpacing)) { content() }
        Box(Modifier.fillMaxWidth().padding(AppTheme.dimensions.mediumSpacing)) { bottomBar() }
    }
    if (sheetState !is SheetState.Hidden) {
        ModalBottomSheet(onDismissRequest = onDismissSheet) {
            Column(Modifier.padding(AppTheme.dimensions.mediumSpacing)) {
                // The header is drawn first, above the sheet content, in one padded column.
                sheetHeader()
                sheetContent()
            }
        }
    }
}
