package resource

import app.apierror.ApiError

/** Errors of a resource that carry no reason of their own (written from its callers). */
sealed interface ResourceError : ApiError {
    data object Generic : ResourceError
}
