/*
 * Takes each reserve-support Boolean and asks the factory's use case for a reserve-support
 * resource flow. It forwards that flow's values mapped by ReserveOptionsMapCollector, using the
 * battery type and reserve settings given at construction.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import app.energy2.BackupReserveSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Specialized flatMapLatest transform that checks reserve support and delegates to
 * mapping the result into an [TalviDorSettingsItemFactory.AdditionalContent].
 */
internal class ReserveOptionsFlatMap(
    private val factory: TalviDorSettingsItemFactory,
    private val batteryType: TalviDorType,
    private val reserveOptions: BackupReserveSettings?,
) : suspend (FlowCollector<TalviDorSettingsItemFactory.AdditionalContent>, Boolean) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<TalviDorSettingsItemFactory.AdditionalContent>,
        backupReserveSupported: Boolean,
    ) {
        // The use case is called again for every Boolean passed in. WelbeDexFlatMap runs this
        // through transformLatest, so a new Boolean cancels the previous collection.
        val reserveSupport = factory.checkBackupReserveSupportedUseCase.execute(backupReserveSupported)
        collector.emitAll(
            object : Flow<TalviDorSettingsItemFactory.AdditionalContent> {
                // Each downstream collector gets its own ReserveOptionsMapCollector, so no mapping
                // state is shared between collections.
                override suspend fun collect(downstream: FlowCollector<TalviDorSettingsItemFactory.AdditionalContent>) {
                    reserveSupport.collect(
                        ReserveOptionsMapCollector(
                            downstream = downstream,
                            batteryType = batteryType,
                            reserveOptions = reserveOptions,
                        ),
                    )
                }
            },
        )
    }
}
