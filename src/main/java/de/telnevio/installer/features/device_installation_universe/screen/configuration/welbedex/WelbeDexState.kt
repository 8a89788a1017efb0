/*
 * Models the screen's content as initial loading, empty, or one of two states that carry a
 * configuration. SetLoading and ValidData expose that configuration through ConfigHolder.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex

import app.welbedex.WelbeDexUiConfiguration

sealed class WelbeDexState {
    data object InitLoading : WelbeDexState()
    data object Empty : WelbeDexState()
    sealed interface ConfigHolder {
        val config: WelbeDexUiConfiguration
    }

    data class SetLoading(override val config: WelbeDexUiConfiguration) : WelbeDexState(),
        ConfigHolder

    data class ValidData(override val config: WelbeDexUiConfiguration) : WelbeDexState(),
        ConfigHolder
}
