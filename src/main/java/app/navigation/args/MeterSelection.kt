/*
 * Outcome of choosing an energy meter: a chosen serial number, or one of four cases without a
 * meter.
 */
package app.navigation.args

sealed interface MeterSelection {

    data class Data(val serialNumber: String) : MeterSelection

    data object NoMeterFound : MeterSelection
    data object MeterLoadingFailed : MeterSelection
    data object SelectionRequired : MeterSelection
    data object UserSelectedNoMeter : MeterSelection
}
