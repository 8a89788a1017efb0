/*
 * Chooses the anchor source from the feature set. Devices with battery backup follow the factory's
 * TalviDor configuration flow through BackupFlowMap; others get one fixed anchor.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import featurecheck.hasBatteryBackup
import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import app.apierror.Resource

/**
 * Specialized flatMapLatest transform that routes [SupportedFeatures] to battery-backup
 * availability flow (via [BackupFlowMap]) or an empty default.
 */
internal class SpecialBackupFlatMap(
    private val factory: TalviDorSettingsItemFactory,
) : suspend (FlowCollector<TalviDorSettingsItemFactory.AnchorPoint>, SupportedFeatures) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<TalviDorSettingsItemFactory.AnchorPoint>,
        features: SupportedFeatures,
    ) {
        val flow: Flow<TalviDorSettingsItemFactory.AnchorPoint> =
            when {
                features.hasBatteryBackup -> {
                    BackupFlowMap(factory.talviDorConfigurationFlow, factory)
                }
                else -> {
                    // The default anchor is Empty with hasAvailableTypes false, not Loading, so
                    // FactoryStateFunction shows a hidden backup item instead of staying in
                    // LoadingState.
                    flowOf(
                        TalviDorSettingsItemFactory.AnchorPoint(
                            value = Resource.Empty(null),
                            hasAvailableTypes = false,
                        ),
                    )
                }
            }
        // emitAll suspends until the chosen flow completes, forwarding every anchor.
        collector.emitAll(flow)
    }
}
