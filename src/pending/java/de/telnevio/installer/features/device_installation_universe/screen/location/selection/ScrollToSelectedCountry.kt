package de.telnevio.installer.features.device_installation_universe.screen.location.selection

import androidx.compose.foundation.lazy.LazyListState
import ui.location.LocationSelectionUiState

internal suspend fun scrollToSelectedCountry(
    listState: LazyListState,
    uiState: LocationSelectionUiState
) {
    val currentCountry = uiState.contentState.currentCountry
    // With no current country the list keeps its position.
    if (currentCountry != null) {
        val index = uiState.contentState.availableCountries.indexOf(
            element = currentCountry
        )
        // indexOf yields -1 when the current country is not among the available ones; scrolling is
        // skipped instead of failing.
        if (index <= -1) return

        listState.animateScrollToItem(index)
    }
}
