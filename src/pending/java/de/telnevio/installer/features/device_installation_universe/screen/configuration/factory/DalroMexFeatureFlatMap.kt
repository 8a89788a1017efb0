/*
 * Chooses, for each feature set, the flow of PrisaTix rule content to emit. If PrisaTixRule is
 * supported in the global scope, it builds a chain that observes the enriched configuration,
 * removes repeats and Empty values, and maps each Resource to a content state. Otherwise it emits
 * a single NotSupportedResult. The hasData flag from the incoming pair is handed to the observer's
 * source.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import component.ComponentScope
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.gridconnectionrule.ObserveEnrichedPrisaTixRuleConfigurationFlatMap
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.NotSupportedResult
import app.device.FeatureChecks
import domain.features.SupportedFeatures
import prisatix.EnrichedPrisaTixRuleConfiguration
import app.ixrato.DalroMexObserver
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

internal class DalroMexFeatureFlatMap(
    private val observer: DalroMexObserver,
) {
    suspend fun transform(
        collector: FlowCollector<ActivePowerMethodContent<EnrichedPrisaTixRuleConfiguration>>,
        features: Pair<SupportedFeatures, Boolean>,
    ) {
        // The pair holds the feature set and the hasData flag produced upstream.
        val (async, hasData) = features
        val prisaTixRule =
            if (FeatureChecks.hasFeature(async, FeatureType.PrisaTixRule, ComponentScope.Global)) {
                // transformLatest cancels the work on the previous upstream value when a new one
                // arrives. distinctUntilChanged then skips consecutive equal Resources, before
                // Empty is filtered out and the remaining values are mapped.
                observer
                    .source
                    .of(hasData)
                    .transformLatest(ObserveEnrichedPrisaTixRuleConfigurationFlatMap(observer))
                    .distinctUntilChanged()
                    .let(::DalroMexNonEmptyFlow)
                    .let(::DalroMexResultFlow)
            } else {
                // An unsupported feature yields one item, and the flow then completes.
                flowOf(NotSupportedResult)
            }

        // Suspends until the chosen flow completes, so a chain that never ends keeps transform
        // running.
        collector.emitAll(prisaTixRule)
    }
}
