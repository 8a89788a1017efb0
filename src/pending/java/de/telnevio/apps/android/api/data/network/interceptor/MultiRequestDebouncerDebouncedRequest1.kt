/*
 * Collapses concurrent requests to the same URL. The first caller records the URL in inFlight and
 * sends the request. Later callers register a flow and wait for that response. The mutex guards
 * inFlight and is released before any network call.
 */
package de.telnevio.apps.android.api.data.network.interceptor

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.time.Duration.Companion.seconds

private class MultiRequestDebouncerDebouncedRequest1(
    private val debouncer: MultiRequestDebouncer,
    private val chain: Interceptor.Chain,
) {
    // Waits for a request to the same URL that is already running, or runs it itself if there is none.
    suspend operator fun invoke(): Response? {
        debouncer.mutex.lock()
        val url = chain.request().url.toString()

        val currentList =
            debouncer.inFlight[url]
                ?: run {
                    // An empty list marks the URL as in flight.
                    debouncer.inFlight[url] = mutableListOf()
                    debouncer.mutex.unlock()
                    return debouncer.doRequestAndNotifyOther(chain, url)
                }

        // replay = 1 keeps a response emitted before first() subscribes.
        val flow = MutableSharedFlow<Response>(replay = 1)

        currentList.add(flow)
        debouncer.mutex.unlock()

        // If no response arrives within five seconds, this caller sends the request itself.
        return withTimeoutOrNull(5.seconds) {
            flow.first()
        } ?: run {
            return debouncer.doRequestAndNotifyOther(chain, url)
        }
    }
}
