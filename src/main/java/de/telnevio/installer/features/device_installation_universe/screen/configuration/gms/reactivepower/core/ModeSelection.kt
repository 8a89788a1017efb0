/*
 * Models a chosen reactive power mode as a closed set of cases: a mode setting alone, or a mode
 * setting paired with either constant or absolute power factor parameters.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import reactivepower.mode.ReactivePowerMode as ModeOptions
import app.powerfactor2.PowerFactorMode as ModeParameters

/**
 * Sealed, so a when over it can cover every case.
 */
public sealed interface ModeSelection {

    public data class SimpleModeSelection(
        val selectedMode: ModeOptions.ModeSetting,
    ) : ModeSelection

    public data class ConstCosPhiModeSelection(
        val selectedMode: ModeOptions.ModeSetting,
        val params: ModeParameters.PowerFactorConstant,
    ) : ModeSelection

    public data class AbsQModeSelection(
        val selectedMode: ModeOptions.ModeSetting,
        val params: ModeParameters.PowerFactorAbsolute,
    ) : ModeSelection
}
