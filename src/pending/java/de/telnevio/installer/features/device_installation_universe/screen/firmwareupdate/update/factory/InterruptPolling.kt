/*
 * Interrupts the factory's polling with a null error and emits nothing to the collector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.interruptPolling(
    factory: FirmwareUpdateStatusStateFactory,
) {
    factory.polling.interrupt(null)
}
