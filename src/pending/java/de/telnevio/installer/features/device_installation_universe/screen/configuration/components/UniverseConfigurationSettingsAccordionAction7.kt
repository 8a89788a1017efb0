/*
 * Wraps a UniverseConfigurationCallbacks receiver as a no-argument Unit function; each invoke
 * calls its onSeventhEntryClick.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.components

import installation.state.UniverseConfigurationCallbacks

private class UniverseConfigurationSettingsAccordionAction7(
    private val receiver: UniverseConfigurationCallbacks,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onSeventhEntryClick()
    }
}
