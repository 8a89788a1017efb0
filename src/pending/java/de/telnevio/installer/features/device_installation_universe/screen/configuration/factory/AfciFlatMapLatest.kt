/*
 * Maps one (features, enabled) pair to a stream of AfciData. When the device reports the AFCI
 * feature in the default scope, the repository's configuration stream for that enabled flag is
 * forwarded with each item marked supported; otherwise a single unsupported item is emitted.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.Resource
import app.device.hasFeature
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import domain.features.SupportedFeatures
import feature.FeatureRequirement
import interactor.DeviceStateInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class AfciFlatMapLatest(
    private val deviceState: DeviceStateInteractor,
) : suspend (FlowCollector<SafetySettingsItemFactory.AfciData>, Pair<SupportedFeatures, Boolean>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<SafetySettingsItemFactory.AfciData>,
        pair: Pair<SupportedFeatures, Boolean>,
    ) {
        val (features, enabled) = pair
        val flow: Flow<SafetySettingsItemFactory.AfciData> =
            if (features.hasFeature(FeatureType.Afci, FeatureRequirement.Scope.Default)) {
                AfciResultFlow(deviceState.repository.observeAfciConfiguration(enabled))
            } else {
                // Empty rather than Loading, so FactoryStateLambda treats this as settled: the
                // AFCI sub-item is hidden instead of holding the screen in loading.
                flowOf(
                    SafetySettingsItemFactory.AfciData(
                        afciResult = Resource.Empty(null),
                        isFeatureSupported = false,
                    ),
                )
            }
        collector.emitAll(flow)
    }
}
