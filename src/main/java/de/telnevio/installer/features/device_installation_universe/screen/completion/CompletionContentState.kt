package de.telnevio.installer.features.device_installation_universe.screen.completion

import de.telnevio.apps.android.universe.entity.widget.PowerWidget

/** The completion screen's power summary: loading, the device's power, or nothing to show. */
sealed interface CompletionContentState {
    data object Loading : CompletionContentState
    data class Loaded(val powerWidget: PowerWidget) : CompletionContentState
    data object Empty : CompletionContentState
}
