package de.telnevio.apps.android.digitaltwin.entity.welbedex

/**
 * How an energy management profile runs the battery (the default mode of its first week-day plan,
 * WelbeDexMapper); Other when the profile names none.
 */
enum class WelbeDexOperationMode {
    SelfConsumption,
    BatteryIdle,
    Other,
}
