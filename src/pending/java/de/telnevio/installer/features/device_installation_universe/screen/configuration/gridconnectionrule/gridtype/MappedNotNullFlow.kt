package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import content.GridSettingTypeContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

// Maps every upstream resource to the grid setting type content shown on screen.
private class MappedNotNullFlow(
    private val upstream: Flow<Resource<*>>,
) : Flow<GridSettingTypeContent> {
    /**
     * Each upstream value yields exactly one emission downstream; nothing is filtered out, so
     * Loading still produces an empty content state.
     */
    override suspend fun collect(collector: FlowCollector<GridSettingTypeContent>) {
        upstream.collect(MappedNotNullCollector(collector))
    }
}
