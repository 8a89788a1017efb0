/*
 * Wraps a ConnectionStateObserver as a no-argument function whose every invocation forwards to
 * stepThree.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration

import installation.state.ConnectionStateObserver

internal class ConfigurationBottomSheetAction3 internal constructor(private val stateObserver: ConnectionStateObserver) : Function0<Unit> {
    override operator fun invoke() {
        stateObserver.stepThree()
    }
}
