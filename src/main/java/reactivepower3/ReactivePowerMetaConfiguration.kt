package reactivepower3

import reactivepower.mode.ReactivePowerMode

/**
 * This class describes regulatory reactive power-related aspects.
 *
 * @param reactivePowerMode
 * an instance of [ReactivePowerMode.ModeOption] specifying which reactive power mode is currently selected.
 *
 * @param availableReactivePowerModes
 * a list of [ReactivePowerMode.ModeOption] instances specifying which reactive power modes are available for the current device and its
 * configuration.
 *
 */
data class ReactivePowerMetaConfiguration(
    val reactivePowerMode: ReactivePowerMode.ModeOption?,
    val availableReactivePowerModes: List<ReactivePowerMode.ModeOption>
)
