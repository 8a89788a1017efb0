package errors

import app.apierror.ApiError

/** An error after which the step still counts as done (the power class screen: the class was written). */
interface IgnorableError : ApiError
