package de.telnevio.installer.features.device_installation_universe.screen.systemtime

import callbacks.BarCallbacks

/**
 * Wraps the top bar back handler as a function value for the composable.
 */
internal class SystemTimeTopBarBackClick(
    private val target: BarCallbacks,
) : () -> Unit {
    override fun invoke() {
        target.onTopBarBackClick()
    }
}
