package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup

import app.talvidor.TalviDorControls

/**
 * Calls [TalviDorControls.cancel] on the given controls.
 *
 * @param controls Controls to call.
 */
internal class BackupSettingsCancelReference(
    private val controls: TalviDorControls,
) : () -> Unit {

    /**
     * Forwards straight to the controls; any cancel logic lives in the controls.
     */
    override fun invoke(): Unit = controls.cancel()

}
