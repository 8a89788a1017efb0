/*
 * Reduces each upstream Resource of component configs to a map from component id to that config's
 * upgrade state, keeping the same keys.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import kotlinx.coroutines.flow.StateFlow as t_2
import app.apierror.Resource
import app.device.upgrade.UiDeviceNorleToClassConfig
import app.device.upgrade.UpgradeState
import app.device2.GarvaVoRequestType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapNotNull1Flow(
	val upstream: t_2<*>,
) : Flow<Map<GarvaVoRequestType.ComponentId, UpgradeState>> {
	override suspend fun collect(collector: FlowCollector<Map<GarvaVoRequestType.ComponentId, UpgradeState>>) {
		upstream.collect(
			object : FlowCollector<Any?> {
				override suspend fun emit(value: Any?) {
					@Suppress("UNCHECKED_CAST")
					val configs = (value as Resource<*>).dataOrNull() as Map<GarvaVoRequestType.ComponentId, UiDeviceNorleToClassConfig>?
					val emission = configs?.mapValues { it.value.upgradeState }

					// Without data nothing is emitted, so downstream sees no new value; for
					// example, {A: config in state S} emits {A: S}.
					if (emission == null) return
					collector.emit(emission)
				}
			}
		)
	}
}
