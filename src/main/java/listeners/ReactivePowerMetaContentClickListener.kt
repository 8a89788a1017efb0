package listeners

import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation

/**
 * The reactive power meta screen's content events (written from its callers: the screen and the first commit's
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
