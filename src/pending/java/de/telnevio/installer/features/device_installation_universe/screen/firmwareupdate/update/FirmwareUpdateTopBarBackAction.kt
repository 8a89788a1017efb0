/*
 * Adapts FirmwareUpdateActions to a () -> Unit callback and makes the same onBack call as
 * FirmwareUpdateScreenBackAction.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

import firmwareactions.FirmwareUpdateActions

private class FirmwareUpdateTopBarBackAction(private val actions: FirmwareUpdateActions) : () -> Unit {
    override fun invoke() {
        actions.onBack()
    }
}
