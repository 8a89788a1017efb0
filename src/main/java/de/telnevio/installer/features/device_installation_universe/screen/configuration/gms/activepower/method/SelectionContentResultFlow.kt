/*
 * Presents a FeedInLimitState flow as a flow of Resource.Success values. Each collect subscribes
 * to the source again and wraps every value through SelectionContentResultCollector, so no Loading
 * or Error value is ever emitted.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import app.apierror.Resource
import app.ui.activepower.FeedInLimitState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectionContentResultFlow(
    private val source: Flow<FeedInLimitState>
) : Flow<Resource.Success<FeedInLimitState>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<FeedInLimitState>>) {
        source.collect(SelectionContentResultCollector(collector))
    }
}
