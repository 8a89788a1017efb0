package firmware

/**
 * What the check of a chosen firmware file found (UpdateStatusFlowLambda,
 * CheckFirmwareUpdateUseCase): a valid update file for the device, or why it is refused.
 */
enum class ValidationState {
    Valid,
    /** The file could not be read as an update file (its header is broken). */
    Corrupt,
    /** Not an update file (not an .upd file). */
    NotUpd,
    /** An update file for another device type (its SuSy id is not the device's). */
    DeviceTypeInsufficient,
    VersionEqualsCurrent,
    VersionInsufficient,
}
