/*
 * Maps one untyped input to either data store migrations or a download result, using the kind
 * fixed at construction. Both branches cast the input, so a wrong type throws ClassCastException.
 */
package app.di3

import android.content.Context
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.Error
import de.telnevio.data.device_installation_universe.datasource.common.datastore.UniverseApplicationPreferencesToUniverseDataStoreMigration
import okhttp3.ResponseBody
import retrofit2.Response

class ContextOrResponseMapper(
    val kind: Int,
) : Function1<Any, Any> {
    // Kind 0 builds the data store migrations for a context, any other kind maps a template download response.
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> listOf(UniverseApplicationPreferencesToUniverseDataStoreMigration(value as Context))
            else -> {
                // The body is cast to a nullable ResponseBody, so a null body passes the cast and
                // reaches the error branch below.
                val response = (value as Response<*>).body() as ResponseBody?
                if (response != null) {
                    Success(response.byteStream())
                } else {
                    // Retrofit leaves body() null for non-2xx responses, so a failed download
                    // becomes UNEXPECTED_API_RESULT with the trailing argument -1.
                    Error(
                        reason = Error.Reason.UNEXPECTED_API_RESULT,
                        cause = Throwable("Template input stream is null"),
                        -1,
                    )
                }
            }
        }
    }
}
