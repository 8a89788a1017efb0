/*
 * Turns the AFCI configuration and the NorroRen result into one ConfigurationState for the
 * safety-settings entry. Each source is restarted through flatMapLatest whenever shouldForceUpdate
 * or supportedFeaturesFlow emits, which cancels the previous inner flow. The combined state is
 * shared in factoryScope only while it has subscribers, and starts as LoadingState. A ready item
 * opens the safety settings through the injected navigator.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import kotlinx.coroutines.flow.Flow as c_2
import kotlinx.coroutines.flow.StateFlow as t_2
import app.apierror.Resource
import app.navigation2.ScreenNavigator2
import app.settings2.SettingsHolder
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import installation.state.ConfigurationState
import kotlinx.coroutines.CoroutineScope as FactoryScope
import devicestate.DeviceStateInteractor
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SafetySettingsItemFactory(
	factoryScope: FactoryScope,
	settingsHolder: SettingsHolder,
	deviceStateInteractor: DeviceStateInteractor,
	supportedFeaturesFlow: c_2<SupportedFeatures>,
	private val settings: ScreenNavigator2,
	shouldForceUpdate: c_2<Boolean>,
) {

	/**
	 * Pairs a result with whether the feature is supported, so the combiner can tell an
	 * unsupported placeholder success apart from real data.
	 */
	private data class NorroRenData(val norroRenResult: Resource<NorroRenConfiguration?>, val isFeatureSupported: Boolean)

	private data class AfciData(val afciResult: Resource<AfciConfiguration?>, val isFeatureSupported: Boolean)

	// Each feature is only queried when the device reports it as supported; otherwise an empty success is emitted.
	val factoryState: t_2<ConfigurationState> = combine(
		shouldForceUpdate.flatMapLatest { forceUpdate -> supportedFeaturesFlow.map { it to forceUpdate } }
			.flatMapLatest { (features, forceUpdate) ->
				// forceUpdate follows the latest shouldForceUpdate value, so a request reloads the
				// settings.
				if (features.afci) settingsHolder.getAfciConfiguration(forceUpdate = forceUpdate).map { value -> AfciData(value, true) }
				else flowOf(AfciData(Resource.Success(null), false))
			},
		shouldForceUpdate.flatMapLatest { forceUpdate -> supportedFeaturesFlow.map { it to forceUpdate } }
			.flatMapLatest { (features, forceUpdate) ->
				if (features.norroRen) deviceStateInteractor.getRemoteShutdownEnabled(forceUpdate)
					.map { value -> NorroRenData(value, true) }
				else flowOf(NorroRenData(Resource.Success(null), false))
			},
	) { afciData, rsdData ->
		when {
			// Failures take precedence over loading. AFCI is checked first, so when both sources
			// fail, the AFCI message is shown.
			afciData.afciResult is Resource.Failed -> ConfigurationState.FailedState(
				message = afciData.afciResult.errorMessage,
			)
			rsdData.norroRenResult is Resource.Failed -> ConfigurationState.FailedState(
				message = rsdData.norroRenResult.errorMessage,
			)
			// This branch is reached only when neither source failed, and either source still
			// loading keeps the whole entry loading.
			afciData.afciResult is Resource.Loading || rsdData.norroRenResult is Resource.Loading -> ConfigurationState.LoadingState
			// Example: AFCI unsupported gives (Success(null), false), and NorroRen supported gives
			// (Success(cfg), true). The result is an item with afciConfiguration null and
			// norroRenConfiguration cfg. When neither feature is supported, the state is ready
			// with a null item.
			afciData.isFeatureSupported || rsdData.isFeatureSupported -> ConfigurationState.ReadyState(
				item = SafetySettingsItem(
					afciConfiguration = (afciData.afciResult as? Resource.Success)?.data,
					norroRenConfiguration = (rsdData.norroRenResult as? Resource.Success)?.data,
					onClick = settings::navigateToSafetySettings,
				),
			)
			else -> ConfigurationState.ReadyState(item = null)
		}
	}.stateIn(factoryScope, SharingStarted.WhileSubscribed(), ConfigurationState.LoadingState)

}
