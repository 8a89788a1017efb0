/*
 * Replaces the selected debug config wholesale, discarding shortcut edits made to the previous
 * entry.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.debug.DebugConfig
import kotlinx.coroutines.CoroutineScope

internal class OnDebugConfigSelected(
    private val viewModel: DebugConnectionAssistanceViewModel,
    private val config: DebugConfig
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.selectedConfigEntry.value = config
    }
}
