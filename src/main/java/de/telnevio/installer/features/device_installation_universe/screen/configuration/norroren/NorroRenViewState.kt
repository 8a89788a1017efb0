/*
 * Content states for the NorroRen settings screen. Each variant carries the configuration to
 * display, so switching between data, error and sending keeps the selection.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren

import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration

sealed interface NorroRenViewState {
    val selectedConfig: NorroRenConfiguration

    data class Data(override val selectedConfig: NorroRenConfiguration) : NorroRenViewState
    data class Error(override val selectedConfig: NorroRenConfiguration) : NorroRenViewState
    data class SendingData(override val selectedConfig: NorroRenConfiguration) : NorroRenViewState
}
