package devicemodel

import model.ModelTagId

/** The device-info twin of a component: firmware version, model, model tag and serial number. */
data class DeviceInfoModel(
    val firmwareVersion: String?,
    val model: String,
    val modelTagId: ModelTagId?,
    val serialNumber: String,
)
