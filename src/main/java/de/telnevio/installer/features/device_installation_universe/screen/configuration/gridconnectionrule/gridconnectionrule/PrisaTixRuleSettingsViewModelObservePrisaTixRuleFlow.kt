/*
 * Emits a single false into the receiving collector, then returns with no further emissions.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.observePrisaTixRuleFlow()  {
    emit(
        false
    )
}
