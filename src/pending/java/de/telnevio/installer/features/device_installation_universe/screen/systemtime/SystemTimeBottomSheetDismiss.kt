/*
 * Wraps a SheetCallbacks as a no-argument function calling its bottom-sheet dismiss handler.
 */
package de.telnevio.installer.features.device_installation_universe.screen.systemtime

import callbacks.SheetCallbacks

internal class SystemTimeBottomSheetDismiss(
    private val target: SheetCallbacks,
) : () -> Unit {
    override fun invoke() {
        target.onBottomSheetDismiss()
    }
}
