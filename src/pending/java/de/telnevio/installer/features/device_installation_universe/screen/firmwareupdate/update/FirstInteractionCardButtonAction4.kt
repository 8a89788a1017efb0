/*
 * Forwards exactly as FirstInteractionCardButtonAction3 does: each invocation calls
 * onFirstInteractionSecondaryAction on the held FirmwareUpdateActions.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

import firmwareactions.FirmwareUpdateActions

private class FirstInteractionCardButtonAction4(private val actions: FirmwareUpdateActions) : () -> Unit {
    override fun invoke() {
        actions.onFirstInteractionSecondaryAction()
    }
}
