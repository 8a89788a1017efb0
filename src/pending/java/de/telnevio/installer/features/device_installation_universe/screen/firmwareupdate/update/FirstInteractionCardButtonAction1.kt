/*
 * Function object that calls onFirstInteractionPrimaryAction on the held FirmwareUpdateActions,
 * the same call FirstInteractionCardButtonAction2 makes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

import firmwareactions.FirmwareUpdateActions

private class FirstInteractionCardButtonAction1(private val actions: FirmwareUpdateActions) : () -> Unit {
    override fun invoke() {
        actions.onFirstInteractionPrimaryAction()
    }
}
