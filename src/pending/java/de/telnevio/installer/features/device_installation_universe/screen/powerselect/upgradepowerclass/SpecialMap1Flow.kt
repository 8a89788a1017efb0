/*
 * Flow that turns each upstream Resource of a device set into a list of per-device upgrade items
 * from the view model, one item per device in the set's iteration order.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import kotlinx.coroutines.flow.MutableStateFlow as A_2
import kotlinx.coroutines.flow.Flow as u_2
import app.apierror.Resource
import app.devices.DeviceItem
import app.device2.GarvaVoRequestType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMap1Flow(
	val upstream: u_2<*>,
	val viewModel: NorleToClassViewModel,
) : Flow<List<A_2<Pair<GarvaVoRequestType.ComponentId, Resource<Unit>>>>> {
	override suspend fun collect(collector: FlowCollector<List<A_2<Pair<GarvaVoRequestType.ComponentId, Resource<Unit>>>>>) {
		upstream.collect(
			object : FlowCollector<Any?> {
				override suspend fun emit(value: Any?) {
					// Each upstream value must be a Resource holding a Set of DeviceItem, and any
					// other type throws ClassCastException.
					@Suppress("UNCHECKED_CAST")
					val devices = (value as Resource<*>).dataOrNull() as Set<DeviceItem>?
					val items = devices?.map { deviceItem ->
						viewModel.upgradeItemFor(deviceItem.componentId)
					}

					// No devices yet still emits an empty list
					collector.emit(items ?: emptyList())
				}
			}
		)
	}
}
