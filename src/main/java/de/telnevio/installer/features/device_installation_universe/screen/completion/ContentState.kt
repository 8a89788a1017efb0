/*
 * Closed set of completion-screen states: loaded power widget, still loading, or nothing to show.
 */
package de.telnevio.installer.features.device_installation_universe.screen.completion

import de.telnevio.apps.android.universe.entity.widget.PowerWidget

sealed interface ContentState {
    data class Data(val powerWidget: PowerWidget) : ContentState
    data object Loading : ContentState
    data object Empty : ContentState
}
