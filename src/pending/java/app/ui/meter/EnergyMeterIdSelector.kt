package app.ui.meter

import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter

/**
 * Uses the meter id as the list key, so ids must be unique within one list.
 */
class EnergyMeterIdSelector : (Int, EnergyMeter) -> Any {

    override fun invoke(index: Int, energyMeter: EnergyMeter): Any {
        return energyMeter.id
    }
}
