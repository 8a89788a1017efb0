package firmware.meta

import device.information.LocalDeviceInformationMetaData

/** The model name of each model tag of the firmware metadata file (`{"META": {tag: {"name": ...}}}`). */
class FirmwareDeviceNameRequest : (LocalDeviceInformationMetaData) -> Map<String, String>? {
    override fun invoke(metaData: LocalDeviceInformationMetaData): Map<String, String>? =
        metaData.map?.mapNotNull { (tag, information) -> information.name?.let { tag to it } }?.toMap()
}
