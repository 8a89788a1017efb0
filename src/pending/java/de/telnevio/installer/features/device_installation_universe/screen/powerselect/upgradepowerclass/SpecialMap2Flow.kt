/*
 * Maps each upstream Resource of component configs to a screen content state: loading becomes the
 * initial loading state, empty and error become ErrorState, and success becomes sorted data.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import kotlinx.coroutines.flow.StateFlow as t_2
import app.apierror.Resource
import app.device.upgrade.UiDeviceNorleToClassConfig
import app.device2.GarvaVoRequestType
import app.sorting.UpgradeConfigComparator
import app.norleto.NorleToClassContentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMap2Flow(
	val upstream: t_2<*>,
	val viewModel: NorleToClassViewModel,
) : Flow<NorleToClassContentState> {
	override suspend fun collect(collector: FlowCollector<NorleToClassContentState>) {
		upstream.collect(
			object : FlowCollector<Any?> {
				override suspend fun emit(value: Any?) {
					val emission = when (val resource = value as Resource<*>) {
						is Resource.Loading -> NorleToClassContentState.InitLoadingState
						is Resource.Empty -> NorleToClassContentState.ErrorState
						is Resource.Error -> NorleToClassContentState.ErrorState
						is Resource.Success -> {
							// Success must hold a component-id-to-config map, or
							// ClassCastException is thrown.
							@Suppress("UNCHECKED_CAST")
							val configs = resource.value as Map<GarvaVoRequestType.ComponentId, UiDeviceNorleToClassConfig>
							// When the view model reports all upgrades finished for these configs,
							// ErrorState is emitted instead of data.
							if (viewModel.allUpgradesFinished(configs)) {
								NorleToClassContentState.ErrorState
							} else {
								// Map entries become id-config pairs ordered by
								// UpgradeConfigComparator, so map order does not decide row order.
								NorleToClassContentState.DataState(
									configs.toList().sortedWith(UpgradeConfigComparator.comparator())
								)
							}
						}
					}
					collector.emit(emission)
				}
			}
		)
	}
}
