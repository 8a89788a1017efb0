/*
 * Applies a newly picked cluster type to the selected debug config and leaves the shortcut's on or
 * off state as it is.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import app.debug.ShortcutToConfigurationScreenConfig as ShortcutConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class OnClusterTypeChange(
    private val viewModel: DebugConnectionAssistanceViewModel,
    private val clusterType: ClusterType
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.selectedConfigEntry.update { debugConfig ->
            debugConfig.copy(
                shortcutToConfigurationScreenConfig = if (debugConfig.shortcutToConfigurationScreenConfig != null) {
                    ShortcutConfig(clusterType)
                } else {
                    null
                }
            )
        }
    }
}
