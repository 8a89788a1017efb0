/*
 * Wraps each nullable settings state it receives as an Optional before passing it to the wrapped
 * collector: a value becomes Optional.Some and null becomes Optional.None.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.installer.features.device_installation_universe.screen.configuration.state.SettingsState
import kotlinx.coroutines.flow.FlowCollector
import optional.Optional

internal class FactoryStateMapCollector(
    private val collector: FlowCollector<Optional<SettingsState>>,
) : FlowCollector<SettingsState?> {

    override suspend fun emit(value: SettingsState?) {
        val result = if (value != null) Optional.Some(value) else Optional.None
        collector.emit(result)
    }
}
