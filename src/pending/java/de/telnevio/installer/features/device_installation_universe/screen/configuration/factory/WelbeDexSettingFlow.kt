/*
 * Exposes the configuration results as settings-entry states. Each collection subscribes to
 * upstream once and emits exactly one settings state per upstream result through
 * WelbeDexSettingCollector, so upstream exceptions and completion pass straight through.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import installation.state.ConfigurationState

internal class WelbeDexSettingFlow(
    private val upstream: Flow<ConfigurationDependencies.ConfigurationResult>
) : Flow<ConfigurationState<ConfigurationSetting.WelbeDexSetting>> {
    override suspend fun collect(
        collector: FlowCollector<ConfigurationState<ConfigurationSetting.WelbeDexSetting>>
    ) {
        upstream.collect(WelbeDexSettingCollector(collector))
    }
}
