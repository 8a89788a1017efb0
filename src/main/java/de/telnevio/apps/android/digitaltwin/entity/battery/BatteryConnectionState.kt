package de.telnevio.apps.android.digitaltwin.entity.battery

/** Whether a battery is connected to the device; Unknown when the device does not say. */
enum class BatteryConnectionState { Connected, Disconnected, Unknown }
