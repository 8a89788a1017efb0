/*
 * Captures the ErrorResponse type so Gson can parse error bodies into it.
 */
package app.api8

import com.google.gson.reflect.TypeToken as TypeReference
import app.error.ErrorResponse

class ApiResponseType : TypeReference<ErrorResponse>()
