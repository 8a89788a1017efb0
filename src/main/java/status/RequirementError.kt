package status

import app.apierror.ApiError

/** Why the device does not meet the requirements of the installation (written from its callers). */
sealed interface RequirementError : ApiError {
    data object UnsupportedDevice : RequirementError
    data object MissingPermission : RequirementError
    data object IncompatibleFirmware : RequirementError
}
