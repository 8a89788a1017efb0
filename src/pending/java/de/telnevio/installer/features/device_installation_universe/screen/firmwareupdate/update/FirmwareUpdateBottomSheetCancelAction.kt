/*
 * Adapts FirmwareUpdateSheetActions to a () -> Unit callback, and each invocation calls onCancel
 * on the held sheet actions.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

import firmware.update.FirmwareUpdateSheetActions

private class FirmwareUpdateBottomSheetCancelAction(private val actions: FirmwareUpdateSheetActions) : () -> Unit {
    override fun invoke() {
        actions.onCancel()
    }
}
