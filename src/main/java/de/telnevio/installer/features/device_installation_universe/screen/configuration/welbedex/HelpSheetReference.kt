/*
 * Wraps a WelbeDexSettingsActions as a no-argument function whose every invocation calls
 * showHelpSheet on that receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex

import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsActions

internal class HelpSheetReference(private val receiver: WelbeDexSettingsActions) : () -> Unit {
    override operator fun invoke() = receiver.showHelpSheet()
}
