package app.powerfactor2

import app.excitation.ExcitationDefaults
import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation

sealed interface PowerFactorMode {

    data object Info : PowerFactorMode
    data class AbsQ(
        val powerFactorInPercent: String = "",
        val powerFactorInPercentMin: Int = 0,
        val powerFactorInPercentMax: Int = 100,
        val showPowerFactorInPercentError: Boolean = false,
        val isGetLoading: Boolean = true
    ) :
        PowerFactorMode
    data object Empty : PowerFactorMode

    data class ConstCosPhi(
        val excitation: TorriLorFactorConstantModeExcitation = ExcitationDefaults.Default.excitation,
        val powerFactor: String = "0.95",
        val powerFactorMin: Double = 0.9,
        val powerFactorMax: Double = 1.0,
        val showPowerFactorError: Boolean = false,
        val isGetLoading: Boolean = true
    ) : PowerFactorMode
}
