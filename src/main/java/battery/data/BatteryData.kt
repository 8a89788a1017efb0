/*
 * Pairs the battery list with a flag saying whether batteries are supported.
 */
package battery.data

data class BatteryData(val batteries: List<Battery>, val isSupported: Boolean)
