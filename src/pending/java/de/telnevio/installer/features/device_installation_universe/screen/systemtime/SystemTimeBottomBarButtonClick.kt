package de.telnevio.installer.features.device_installation_universe.screen.systemtime

import callbacks.BarCallbacks

/**
 * Adapts the bottom bar click into a plain function value so it can be passed where a lambda is
 * expected.
 */
internal class SystemTimeBottomBarButtonClick(
    private val target: BarCallbacks,
) : () -> Unit {
    override fun invoke() {
        target.onBottomBarButtonClick()
    }
}
