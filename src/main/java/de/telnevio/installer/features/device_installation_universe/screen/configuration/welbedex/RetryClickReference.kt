/*
 * Wraps a WelbeDexRetryActions as a no-argument function whose every invocation calls onRetryClick
 * on that receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex

import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexRetryActions

internal class RetryClickReference(private val receiver: WelbeDexRetryActions) : () -> Unit {
    override operator fun invoke() = receiver.onRetryClick()
}
