/*
 * Wraps a WelbeDexRetryActions as a no-argument function whose every invocation calls
 * onDismissSheet on that receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex

import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexRetryActions

internal class DismissSheetReference(private val receiver: WelbeDexRetryActions) : () -> Unit {
    override operator fun invoke() = receiver.onDismissSheet()
}
