package reactivepower2

import reactivepower.mode.ReactivePowerMode

/**
 * Reactive power configuration of a device.
 *
 * @property reactivePowerMode The currently configured reactive power mode, if any.
 * @property availableReactivePowerModes The reactive power modes available for the device.
 */
data class GmsCoreReactivePowerConfiguration(
	val reactivePowerMode: ReactivePowerMode.ModeSetting?,
	val availableReactivePowerModes: List<ReactivePowerMode.ModeSetting>,
)
