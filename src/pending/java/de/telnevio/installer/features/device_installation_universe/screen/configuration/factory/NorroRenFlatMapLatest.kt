/*
 * Maps one (features, enabled) pair to a stream of NorroRenData. If the device reports the
 * NorroRen feature in the default scope, the settings config stream for that enabled flag is
 * forwarded with each item marked supported; otherwise one unsupported item with an empty result
 * is emitted.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.Resource
import app.device.hasFeature
import app.settings2.SettingsHolder
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import domain.features.SupportedFeatures
import feature.FeatureRequirement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class NorroRenFlatMapLatest(
    private val settings: SettingsHolder,
) : suspend (FlowCollector<SafetySettingsItemFactory.NorroRenData>, Pair<SupportedFeatures, Boolean>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<SafetySettingsItemFactory.NorroRenData>,
        pair: Pair<SupportedFeatures, Boolean>,
    ) {
        val (features, enabled) = pair
        val flow: Flow<SafetySettingsItemFactory.NorroRenData> =
            if (features.hasFeature(FeatureType.NorroRen, FeatureRequirement.Scope.Default)) {
                NorroRenResultFlow(settings.config.observeNorroRenConfiguration(enabled))
            } else {
                // Completes after this one item; FactoryStateLambda turns it into a hidden rapid
                // shutdown sub-item that does not hold the state in Loading.
                flowOf(
                    SafetySettingsItemFactory.NorroRenData(
                        norroRenResult = Resource.Empty(null),
                        isFeatureSupported = false,
                    ),
                )
            }
        collector.emitAll(flow)
    }
}
