/*
 * Re-emits a source of AFCI configuration resources as AfciData: each collect collects the source
 * once, wrapping every item through AfciResultCollector with no filtering.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AfciResultFlow(
    private val source: Flow<Resource<AfciConfiguration>>,
) : Flow<SafetySettingsItemFactory.AfciData> {
    override suspend fun collect(collector: FlowCollector<SafetySettingsItemFactory.AfciData>) {
        source.collect(AfciResultCollector(collector))
    }
}
