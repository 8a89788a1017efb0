/*
 * Holds the user's reactive power mode choice as one of three sealed cases, so a `when` over it
 * can cover every case without an else branch.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import app.powerfactor2.PowerFactorMode.PowerFactorAbsolute
import app.powerfactor2.PowerFactorMode.PowerFactorConstant
import reactivepower.mode.ReactivePowerMode.ModeOption

sealed interface ReactivePowerModeSelection {
    data class SimpleModeSelection(
        val selectedMode: ModeOption,
    ) : ReactivePowerModeSelection

    /**
     * Carries `PowerFactorConstant` parameters that are submitted together with the mode.
     */
    data class ConstCosPhiModeSelection(
        val selectedMode: ModeOption,
        val params: PowerFactorConstant,
    ) : ReactivePowerModeSelection

    data class AbsQModeSelection(
        val selectedMode: ModeOption,
        val params: PowerFactorAbsolute,
    ) : ReactivePowerModeSelection
}
