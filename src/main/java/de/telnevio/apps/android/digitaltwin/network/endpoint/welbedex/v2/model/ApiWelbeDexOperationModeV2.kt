package de.telnevio.apps.android.digitaltwin.network.endpoint.welbedex.v2.model

/** A week-day plan's default operation mode as the device's energy management API names it (`defaultOpMode`). */
enum class ApiWelbeDexOperationModeV2 {
    SelfConsumption,
    BatteryIdle,
}
