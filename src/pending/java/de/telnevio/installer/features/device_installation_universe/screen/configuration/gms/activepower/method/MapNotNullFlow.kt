package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import app.export.ExportLimit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Forwards the upstream values through a collector that drops nulls.
internal class MapNotNullFlow(
  private val upstream: Flow<ExportLimit?>,
) : Flow<ExportLimit> {
  /**
   * Each upstream value goes through a MapNotNullCollector wrapping the given collector, so
   * downstream sees only ExportLimit values, never null.
   */
  override suspend fun collect(collector: FlowCollector<ExportLimit>) {
    upstream.collect(
      MapNotNullCollector(collector),
    )
  }
}
