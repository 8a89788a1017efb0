package app.devices

/** The device's component id (the grid type screen's name for [DeviceItem.id]). */
fun DeviceItem.state() = id
