/*
 * Maps request types to and from their wire strings, using two fixed names and passing the raw
 * device id through for any other device.
 */
package connectionmode

import app.device2.GarvaVoRequestType

internal fun GarvaVoRequestType.toWireName(): String = when (this) {
    is GarvaVoRequestType.ComponentId.CurrentDevice -> "IGULD:SELF"
    is GarvaVoRequestType.Plant -> "plant"
    is GarvaVoRequestType.ComponentId.OtherDevice -> deviceId
}

/**
 * An OtherDevice whose id equals a fixed name reads back as that fixed type.
 */
internal fun String.fromWireName(): GarvaVoRequestType = when (this) {
    "IGULD:SELF" -> GarvaVoRequestType.ComponentId.CurrentDevice
    "plant" -> GarvaVoRequestType.Plant
    else -> GarvaVoRequestType.ComponentId.OtherDevice(this)
}
