/*
 * Decides what the submit button triggers from the current screen state. Nothing happens during
 * the initial load.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import debugconnection.ContentState
import kotlinx.coroutines.CoroutineScope

internal class OnSubmitClick(
    private val state: ContentState,
    private val viewModel: DebugConnectionAssistanceViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (state) {
            is ContentState.InitLoading -> Unit
            is ContentState.Content -> {
                when {
                    // Devices are refreshed only when the shortcut is on and supported. When the
                    // shortcut is on but unsupported, the config is submitted normally.
                    state.selectedDebugConfig.shortcutToConfigurationScreenConfig != null &&
                        state.isShortcutSupported -> viewModel.refreshDevicesAction.submit()
                    else -> viewModel.submitConfigAction.submit()
                }
            }
        }
    }
}
