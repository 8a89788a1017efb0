/*
 * Function object that calls onClose on the held FirmwareUpdateActions each time it is invoked and
 * returns nothing.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

import firmwareactions.FirmwareUpdateActions

private class FirmwareUpdateTopBarCloseAction(private val actions: FirmwareUpdateActions) : () -> Unit {
    override fun invoke() {
        actions.onClose()
    }
}
