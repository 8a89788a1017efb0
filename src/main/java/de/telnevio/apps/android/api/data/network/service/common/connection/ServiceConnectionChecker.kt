/*
 * Checks whether the base URL accepts a connection by running the blocking connect on the given
 * context, which is IO by default, and answers true or false.
 */
package de.telnevio.apps.android.api.data.network.service.common.connection

import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceConnectionChecker(
    private val serviceBaseUrl: String,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) {

    suspend fun isReachable(): Boolean = withContext(coroutineContext) {
        suspendCoroutine { continuation ->
            try {
                val connection = URL(serviceBaseUrl).openConnection()
                try {
                    // No response is read, so success means only that connect() returned without
                    // throwing.
                    connection.connect()
                } finally {
                    (connection as? HttpURLConnection)?.disconnect()
                }
                continuation.resume(true)
            } catch (e: Exception) {
                // An exception from URL parsing, openConnection or connect gives false instead of
                // propagating.
                continuation.resume(false)
            }
        }
    }
}
