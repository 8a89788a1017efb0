/*
 * Emits a single Unit into the receiving collector and returns; it has no other effect.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Unit>.refreshGridSettingsFlow() {
    emit(Unit)
}
