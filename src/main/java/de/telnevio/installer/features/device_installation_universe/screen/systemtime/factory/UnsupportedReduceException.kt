/*
 * Thrown by the reducer with the rejected status and event for inspection.
 */
package de.telnevio.installer.features.device_installation_universe.screen.systemtime.factory

internal class UnsupportedReduceException(
    val status: SystemTimeStatus,
    val event: SystemTimeEvent
) : IllegalArgumentException()
