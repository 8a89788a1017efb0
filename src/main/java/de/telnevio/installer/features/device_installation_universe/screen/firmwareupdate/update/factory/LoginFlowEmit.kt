/*
 * Emits exactly one Unit, which serves only as a trigger and carries no data.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow block of `loginFlow`: `emit(Unit)`.
 */
internal suspend fun emitLogin(collector: FlowCollector<Unit>) {
    collector.emit(Unit)
}
