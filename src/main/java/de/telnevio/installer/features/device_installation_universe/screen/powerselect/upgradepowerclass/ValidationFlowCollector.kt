/*
 * Collector that ignores each upstream value and emits whether every upgrade state in a fixed map
 * is UpgradeSuccess.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.device.upgrade.UpgradeState
import app.device2.GarvaVoRequestType
import kotlinx.coroutines.flow.FlowCollector

class ValidationFlowCollector<T>(
	val collector: FlowCollector<Boolean>,
	val states: Map<GarvaVoRequestType.ComponentId, UpgradeState>,
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// An empty map yields true.
		val allSuccess = states.values.all { it is UpgradeState.UpgradeSuccess }
		collector.emit(allSuccess)
	}
}
