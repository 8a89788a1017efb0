/*
 * Wraps a SheetCallbacks as a no-argument function calling its bottom-sheet cancel handler.
 */
package de.telnevio.installer.features.device_installation_universe.screen.systemtime

import callbacks.SheetCallbacks

internal class SystemTimeBottomSheetCancelClick(
    private val target: SheetCallbacks,
) : () -> Unit {
    override fun invoke() {
        target.onBottomSheetCancelClick()
    }
}
