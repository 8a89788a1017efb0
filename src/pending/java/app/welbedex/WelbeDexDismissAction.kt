/*
 * No-argument callback that reports a dismiss for the WelbeDex UI state captured when it was
 * built, not the state current at call time.
 */
package app.welbedex

import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsActions

internal class WelbeDexDismissAction(private val uiState: WelbeDexSettingsUiState, private val viewModelHolder: WelbeDexSettingsActions) : () -> Unit {
    override fun invoke() {
        viewModelHolder.trackDismissAction(uiState)
    }
}
