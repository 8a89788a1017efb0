package de.telnevio.domain.device_installation_universe.interactor.connection

import app.connection.DeviceConnection as ConnectionManager
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

public class TryPeriodicReconnectDeviceConnectionUseCase(
    private val connection: ConnectionManager,
) {

    private val initialDelay = 2.minutes
    private val retryDelay = 30.seconds

    /**
     * Waits two minutes before the first attempt, then calls reconnect every thirty seconds;
     * execute never returns normally and ends only by cancellation, thrown from delay.
     */
    public suspend fun execute() {
        delay(initialDelay)
        // Retries the connection until the calling coroutine is cancelled.
        while (coroutineContext.isActive) {
            connection.reconnect()
            delay(retryDelay)
        }
    }
}
