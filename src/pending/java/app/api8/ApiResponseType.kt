package app.api8

import reflect.TypeReference
import app.error.ErrorResponse

/**
 * Subclass fixing ErrorResponse as the type argument read back through type.
 */
class ApiResponseType : TypeReference<ErrorResponse>()
