/*
 * Wraps a WelbeDexRetryActions as a no-argument function that calls onDismissSheet, the same
 * target as DismissSheetReference.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex

import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexRetryActions

internal class ScreenDismissSheetReference(private val receiver: WelbeDexRetryActions) : () -> Unit {
    override operator fun invoke() = receiver.onDismissSheet()
}
