package de.telnevio.domain.device_installation_universe.entity.firmware

/** The result of FirmwareFileDataSource.validateFirmwareFile. */
enum class FirmwareUpdateFileValidationStatus {
    Valid,
    /** The file is not an .upd file. */
    NoUpdFile,
    /** The file's SuSy id is none of the device's. */
    DeviceTypeInsufficient,
}
