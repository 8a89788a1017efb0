/*
 * Function object that forwards each invocation to onRetry on the held sheet actions, so it can
 * serve as a no-argument callback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

import firmware.update.FirmwareUpdateSheetActions

private class FirmwareUpdateBottomSheetRetryAction(private val actions: FirmwareUpdateSheetActions) : () -> Unit {
    override fun invoke() {
        actions.onRetry()
    }
}
