package mapping2

import api.deviceinfo2.ApiDeviceInfoPropertiesV1
import devicemodel.DeviceInfoModel
import model.ModelTagId

/**
 * Maps [ApiDeviceInfoPropertiesV1] to [DeviceInfoModel].
 * @return If one of [ApiDeviceInfoPropertiesV1.model] or [ApiDeviceInfoPropertiesV1.serialNumber] is null then return null otherwise a [DeviceInfoModel]
 */
fun ApiDeviceInfoPropertiesV1.toModel(): DeviceInfoModel? = model?.let {
    // A null serial number aborts the whole mapping, so a device without one yields null rather
    // than a partial model.
    serialNumber ?: return@let null
    DeviceInfoModel(
        firmwareVersion = firmwareVersion,
        model = model,
        modelTagId = modelTagId?.toInt()?.let(::ModelTagId),
        serialNumber = serialNumber,
    )
}
