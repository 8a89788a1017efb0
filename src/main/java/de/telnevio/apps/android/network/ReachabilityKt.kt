package de.telnevio.apps.android.network

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.io.use
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Returns true if a TCP connection to [address] on [port] can be opened within [timeout] ms.
 */
internal fun isPortOpen(
    address: InetAddress,
    port: Int,
    timeout: Int,
): Boolean {
    return try {
        // use closes the socket whether connect succeeds or throws.
        Socket().use { socket ->
            socket.connect(InetSocketAddress(address, port), timeout)
            true
        }
    } catch (e: Exception) {
        // Any connect failure, including hitting the timeout, means closed.
        false
    }
}

/**
 * Check if [ip] is reachable within [timeout] ms.
 *
 * Workflow:
 * 1. Run a reachability test via [InetAddress.isReachable].
 * 2. Probe ports 80 and 443 if [port] is -1, otherwise probe [port].
 * 3. After all probes have finished, wait until one has succeeded or the timeout has passed.
 *
 * The probes are launched on [dispatcher] but run one at a time under a shared lock.
 */
fun isReachable(
    ip: String,
    port: Int,
    timeout: Int,
    dispatcher: CoroutineDispatcher,
): Boolean =
    runBlocking(EmptyCoroutineContext) {
        var result = false
        val lock = Mutex()
        try {
            // A failed name lookup, or any other exception in this block, makes the whole check
            // return false.
            val address = InetAddress.getByName(ip)
            val startTime = System.currentTimeMillis()

            // withContext returns only after every probe launched inside it has finished, so
            // result no longer changes once execution continues past this block.
            withContext(dispatcher) {
                launch {
                    // The shared lock runs the probes one after another, so when port is -1 the
                    // total wait can reach about three timeouts.
                    lock.withLock {
                        if (try {
                                // An exception from isReachable counts as unreachable rather than
                                // ending the check.
                                address.isReachable(timeout)
                            } catch (e: Exception) {
                                false
                            }
                        ) {
                            result = true
                        }
                    }
                }
                // A port of -1 means probe both 80 and 443, and either one succeeding is enough.
                if (port == -1) {
                    launch {
                        lock.withLock {
                            if (isPortOpen(address, 80, timeout)) {
                                result = true
                            }
                        }
                    }
                    launch {
                        lock.withLock {
                            if (isPortOpen(address, 443, timeout)) {
                                result = true
                            }
                        }
                    }
                } else {
                    launch {
                        lock.withLock {
                            if (isPortOpen(address, port, timeout)) {
                                result = true
                            }
                        }
                    }
                }
            }

            // Busy-wait until a probe has succeeded or the deadline has passed.
            while (!lock.withLock { result } && (System.currentTimeMillis() - startTime) < timeout) {
            }
            result
        } catch (e: Exception) {
            false
        }
    }
