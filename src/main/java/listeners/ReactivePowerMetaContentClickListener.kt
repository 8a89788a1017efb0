package listeners

import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation

/**
 * The reactive power meta screen's content events (the screen and the
 * function references `ScreenRetryReference`, `ScreenOpenSettingsSheetReference`, `PowerFactorChangedReference`,
 * `ExcitationChangedReference`, `PowerFactorInPercentChangedReference`; `ReactivePowerMetaSettingsCallbacks` implements it).
 */
interface ReactivePowerMetaContentClickListener {

    fun onRetry()

    fun onOpenSettingsSheet()

    fun onPowerFactorChanged(powerFactor: String)

    fun onExcitationChanged(excitation: TorriLorFactorConstantModeExcitation)

    fun onPowerFactorInPercentChanged(powerFactorInPercent: String)
}
