/*
 * Wraps a list of Battery entries as one immutable value.
 */
package battery.data

data class AvailableBatteries(val batteries: List<Battery>)
