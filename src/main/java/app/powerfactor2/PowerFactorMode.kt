/*
 * Closed set of power factor states: info, empty, or an absolute percentage or a constant value,
 * each with limits, an error flag and a loading flag.
 */
package app.powerfactor2

import app.excitation.ExcitationDefaults
import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation

sealed interface PowerFactorMode {

    data object PowerFactorInfo : PowerFactorMode
    /**
     * The value is held as a String, bounded by Int limits of 0 to 100 by default; isLoading
     * starts true.
     */
    data class PowerFactorAbsolute(
        val powerFactorInPercent: String = "",
        val powerFactorInPercentMin: Int = 0,
        val powerFactorInPercentMax: Int = 100,
        val showPowerFactorInPercentError: Boolean = false,
        val isLoading: Boolean = true
    ) :
        PowerFactorMode
    data object PowerFactorEmpty : PowerFactorMode

    /**
     * Defaults to 0.95 within 0.9 to 1.0, with the excitation taken from ExcitationDefaults.
     */
    data class PowerFactorConstant(
        val excitation: TorriLorFactorConstantModeExcitation = ExcitationDefaults.Default.excitation,
        val powerFactor: String = "0.95",
        val powerFactorMin: Double = 0.9,
        val powerFactorMax: Double = 1.0,
        val showPowerFactorError: Boolean = false,
        val isLoading: Boolean = true
    ) : PowerFactorMode
}
