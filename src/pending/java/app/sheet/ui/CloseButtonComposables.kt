/*
 * Provides a close-button composable that places its content inside the shared bottom sheet
 * container, using that container's default paddings.
 */
package app.sheet.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable functions for the close button.
 */
object CloseButtonComposables {
    @Composable
    fun CloseButton(
        modifier: Modifier = Modifier,
        onCloseClick: () -> Unit
    ) {
        BottomSheetComponents.SheetContainer {
            CloseButtonContent(onCloseClick)
        }
    }
}
