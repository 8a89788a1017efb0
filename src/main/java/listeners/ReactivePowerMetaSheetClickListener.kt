package listeners

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode

/**
 * The reactive power meta screen's sheet events (the screen's sheets and the
 * `BottomSheetModeChangedReference`, `BottomSheetHideReference`, `BottomSheetRetryReference`; `ReactivePowerMetaActions`
 * implements it).
 */
interface ReactivePowerMetaSheetClickListener {

    fun onSelectedModeChange(mode: EnrichedReactivePowerMode.Meta)

    fun onHideSheetClick()

    fun onRetrySetReactivePowerMetaModeClick()
}
