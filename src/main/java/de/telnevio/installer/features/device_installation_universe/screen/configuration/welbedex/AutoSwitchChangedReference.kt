/*
 * Adapts a WelbeDexSettingsActions to a (Boolean) -> Unit, passing each checked flag straight to
 * onAutoSwitchChanged on that receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex

import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsActions

internal class AutoSwitchChangedReference(private val receiver: WelbeDexSettingsActions) : (Boolean) -> Unit {
    override operator fun invoke(checked: Boolean) = receiver.onAutoSwitchChanged(checked)
}
