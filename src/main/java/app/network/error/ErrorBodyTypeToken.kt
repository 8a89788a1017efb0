/*
 * Gives Gson a type token for parsing error bodies into ApiErrorBody.
 */
package app.network.error

import errormodel.ApiErrorBody
import com.google.gson.reflect.TypeToken as TypeReference

class ErrorBodyTypeToken : TypeReference<ApiErrorBody>()
