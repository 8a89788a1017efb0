package app.excitation

import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation

/**
 * The excitation the constant cos phi input starts with before the twin's value is read
 * (`PowerFactorMode.PowerFactorConstant`; no caller names the value: the enum's first one).
 */
enum class ExcitationDefaults(val excitation: TorriLorFactorConstantModeExcitation) {
    Default(TorriLorFactorConstantModeExcitation.UN_EXT),
}
