/*
 * Chooses the configuration result stream for one supported-features value. Devices with the
 * feature get the repository's live configuration combined with the UI PCC config, and all others
 * get a single hidden placeholder. The visible flag marks which path produced a result, and
 * hasCurrentMeter comes from the PCC side.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.device.FeatureChecks
import energy.management.WelbeDexConfigurationState
import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import app.repository2.DeviceHolder
import app.apierror.Resource

internal class WelbeDexConfigurationFlatMap(
    private val deviceHolder: DeviceHolder,
    private val dependencies: ConfigurationDependencies
) {

    suspend operator fun invoke(
        collector: FlowCollector<ConfigurationDependencies.ConfigurationResult>,
        supportedFeatures: Pair<SupportedFeatures, Boolean>
    ) {
        val features = supportedFeatures.first
        // The pair's second element is passed straight to the repository call and is not used
        // otherwise.
        val treatEmptyAsError = supportedFeatures.second

        if (FeatureChecks.hasWelbeDex(features)) {
            val energyFlow: Flow<Resource<WelbeDexConfigurationState?>> =
                deviceHolder.repository.welbeDexConfiguration(treatEmptyAsError)
            // combine waits until both flows have emitted at least once, then emits again on each
            // update of either, using the latest value of both. A null PCC config, or one without
            // a current meter, gives hasCurrentMeter false.
            val result: Flow<ConfigurationDependencies.ConfigurationResult> =
                combine(
                    energyFlow,
                    dependencies.uiPccConfigFlow
                ) { res, pcc ->
                    ConfigurationDependencies.ConfigurationResult(res, pcc?.currentMeter != null, true)
                }
            collector.emitAll(result)
        } else {
            // The placeholder flow emits once and completes, so invoke returns right after
            // Empty(null) with hasCurrentMeter false and visible false.
            collector.emitAll(
                flowOf(
                    ConfigurationDependencies.ConfigurationResult(Resource.Empty(null), false, false)
                )
            )
        }
    }
}
