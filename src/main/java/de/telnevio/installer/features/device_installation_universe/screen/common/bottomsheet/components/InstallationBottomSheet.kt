package de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.universe.insets.UniverseWindowInsets
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * The installation-wide sheet over the installation's screens: nothing while [sheetState] is
 * [SheetState.Hidden], otherwise a scrim over the screens and, at the bottom, a sheet drawing
 * [content] for the state, kept clear of the provided sheet insets. Tapping the scrim dismisses the
 * sheet through [onSheetStateHidden]; the caller decides the new state.
 */
@Composable
fun InstallationBottomSheet(
    sheetState: SheetState.SheetStateKind,
    onSheetStateHidden: () -> Unit,
    content: @Composable (SheetState.SheetStateKind) -> Unit,
) {
    if (sheetState is SheetState.Hidden) return
    val insets = UniverseWindowInsets.LocalWindowInsets.current.screenInsets
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onSheetStateHidden)
            .testTag("universe_installation.bottom_sheet"),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(insets)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                content(sheetState)
            }
        }
    }
}
