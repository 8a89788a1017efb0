package gmsmapper

import activepower.ActivePowerLimit
import activepower.ActivePowerStatus
import api.gms.activepower.PowerOptions
import api.gms.activepower2.ActivePowerWattsProperties

/**
 * The watts twin's wire-to-domain mapping, by the rules of `toTimestamp` and `toDoubleRange`
 * (`analytics.registration.AnalyticsComponentRegistration`).
 */
fun ActivePowerWattsProperties.toActivePowerLimit(): ActivePowerLimit? {
    // A missing set point yields null instead of a limit.
    val watt = activePowerSetpoint ?: return null
    return ActivePowerLimit(watt)
}

/** The set point's range as (minimum, maximum); null unless both bounds are there. */
fun PowerOptions.toActivePowerStatus(): ActivePowerStatus? {
    val maximum = activePowerProperties?.activePowerSetPoint?.maximum?.toDouble()
    val minimum = activePowerProperties?.activePowerSetPoint?.minimum?.toDouble()
    return if (maximum != null && minimum != null) ActivePowerStatus(minimum, maximum) else null
}
