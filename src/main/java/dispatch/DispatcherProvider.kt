package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers work is run on: io for blocking calls (network, files, database),
 * main for the UI. The default is the platform's dispatchers; tests may hand in others.
 */
interface DispatcherProvider {
    fun io(): CoroutineDispatcher = Dispatchers.IO
    fun main(): CoroutineDispatcher = Dispatchers.Main
}
