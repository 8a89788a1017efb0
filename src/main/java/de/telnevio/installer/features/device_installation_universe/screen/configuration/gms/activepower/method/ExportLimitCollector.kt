/*
 * Converts each feed-in limit UI state into an ExportLimit and passes it to the wrapped collector.
 * States that yield no limit are dropped instead of being forwarded.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import kotlinx.coroutines.flow.FlowCollector
import app.ui.activepower.FeedInLimitState
import app.export.ExportLimit
import kotlin.text.toDoubleOrNull

internal class ExportLimitCollector(private val collector: FlowCollector<ExportLimit?>): FlowCollector<FeedInLimitState> {
    override suspend fun emit(value: FeedInLimitState) {
        // Loading and Error states map to null, so nothing is emitted while data is loading or has
        // failed.
        val exportLimit = when (value) {
            is FeedInLimitState.PercentState.Loading -> null
            is FeedInLimitState.KiloWattState.Loading -> null
            is FeedInLimitState.PercentState.Error -> null
            is FeedInLimitState.KiloWattState.Error -> null

            is FeedInLimitState.KiloWattState.Data -> value.kiloWatt.toDoubleOrNull()?.let { kw -> kw * 1000 }?.let {
                    // The kilowatt text is parsed and scaled to watts, so "2.5" becomes
                    // Watt(2500.0). Text that does not parse gives null and is skipped.
                    ExportLimit.Watt(
                        it
                    )
                }

            is FeedInLimitState.Off -> ExportLimit.Off.INSTANCE
            is FeedInLimitState.PercentState.Data -> value.percent.toDoubleOrNull()?.toDouble()?.let {
                    // The percent text is passed through unscaled, so "70" becomes Percent(70.0).
                    ExportLimit.Percent(
                        it
                    )
                }

            is FeedInLimitState.ZeroExport -> ExportLimit.ZeroExport.INSTANCE
        }
        // A null result produces no emission, so the downstream collector sees nothing for that
        // state.
        exportLimit?.let{ collector.emit(exportLimit) }
    }
}
