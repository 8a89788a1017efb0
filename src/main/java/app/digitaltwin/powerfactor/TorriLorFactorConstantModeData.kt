package app.digitaltwin.powerfactor

import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation

/**
 * The constant cos phi mode's values of one device (the selection holder
 * builds it, the twin's patch sends both fields).
 */
data class TorriLorFactorConstantModeData(
    val excitation: TorriLorFactorConstantModeExcitation,
    val powerFactor: Double,
)
