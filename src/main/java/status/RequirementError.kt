package status

import app.apierror.ApiError

/** Why the device does not meet the requirements of the installation. */
sealed interface RequirementError : ApiError {
    data object UnsupportedDevice : RequirementError
    data object MissingPermission : RequirementError
    data object IncompatibleFirmware : RequirementError
}
