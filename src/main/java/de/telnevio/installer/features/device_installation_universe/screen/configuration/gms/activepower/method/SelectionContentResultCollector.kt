/*
 * Adapts a collector of wrapped results so that it accepts plain FeedInLimitState values, wrapping
 * each one in Resource.Success before passing it on downstream.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import app.apierror.Resource
import app.ui.activepower.FeedInLimitState
import kotlinx.coroutines.flow.FlowCollector

internal class SelectionContentResultCollector(
    private val downstream: FlowCollector<Resource.Success<FeedInLimitState>>
) : FlowCollector<FeedInLimitState> {
    override suspend fun emit(value: FeedInLimitState) {
        downstream.emit(Resource.Success(value))
    }
}
