/*
 * Wraps a held Compose state so it can be called as a composable that draws the libraries screen
 * from its current value and the caller's padding.
 */
package de.telnevio.installer.features.setting.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import de.telnevio.apps.android.licenses.LibrariesScreen
import de.telnevio.apps.android.licenses.LibrariesUiState

class LibrariesContent(val state: State<LibrariesUiState>) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        LibrariesScreen(state.value, null, innerPadding)
    }
}
