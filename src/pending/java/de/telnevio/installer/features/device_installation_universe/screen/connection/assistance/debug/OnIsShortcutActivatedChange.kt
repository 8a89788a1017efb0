/*
 * Turns the configuration-screen shortcut of the selected debug config on or off.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import app.debug.ShortcutToConfigurationScreenConfig as ShortcutConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class OnIsShortcutActivatedChange(
    private val viewModel: DebugConnectionAssistanceViewModel,
    private val isActivated: Boolean
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.selectedConfigEntry.update { debugConfig ->
            debugConfig.copy(
                shortcutToConfigurationScreenConfig = if (isActivated) {
                    ShortcutConfig(ClusterType.PRIMARY)
                } else {
                    null
                }
            )
        }
    }
}
