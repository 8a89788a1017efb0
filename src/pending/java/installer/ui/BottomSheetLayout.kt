/*
 * Stacks a screen's main layout and a bottom sheet in one full-size box. Header, content and
 * bottom bar go to BottomSheetLayoutContent, while the sheet state, dismiss callback, sheet
 * content and drag handle go to SmaBottomSheet.
 */
package installer.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.SmaBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import design.screenContainer

/**
 * Layout composable for the bottom sheet.
 */
@Composable
private fun BottomSheetLayout(
    modifier: Modifier,
    isExpanded: Boolean,
    containerColor: Color,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    bottomSheetState: SheetState.SheetStateBase,
    onSheetDismiss: () -> Unit,
    sheetContent: @Composable (SheetState.SheetStateBase) -> String?,
    dragHandle: @Composable (() -> Unit)?,
) {
    // Runs before the Box on each composition and receives the same color that the main content
    // gets.
    ContainerColorEffect(containerColor)
    // The caller's modifier is not applied here; the outer Box always fills the screen, and only
    // BottomSheetLayoutContent receives modifier.
    Box(Modifier
            .fillMaxSize()
            .screenContainer(),
    ) {
        BottomSheetLayoutContent(modifier, isExpanded, containerColor, header, content, bottomBar)
        // Declared after the main content inside the same Box, so the sheet is drawn above it.
        SmaBottomSheet(
            sheetState = bottomSheetState,
            onDismissRequest = onSheetDismiss,
            content = sheetContent,
            dragHandle = dragHandle,
        )
    }
}
