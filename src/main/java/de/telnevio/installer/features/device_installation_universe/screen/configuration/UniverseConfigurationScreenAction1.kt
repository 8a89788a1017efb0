/*
 * Wraps a ConnectionStateListener as a no-argument function whose every invocation forwards to
 * stepOne.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration

import installation.state.ConnectionStateListener

internal class UniverseConfigurationScreenAction1 internal constructor(private val stateListener: ConnectionStateListener) : Function0<Unit> {
    override operator fun invoke() {
        stateListener.stepOne()
    }
}
