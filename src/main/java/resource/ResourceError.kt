package resource

import app.apierror.ApiError

/** Errors of a resource that carry no reason of their own. */
sealed interface ResourceError : ApiError {
    data object Generic : ResourceError

    /** The data asked for is not there (the backup settings: the batteries could not be read). */
    data object NotAvailable : ResourceError
}
