package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.ui.upgrade.PowerSelectCombineConfiguration

/**
 * Seeds the combined flow with Loading carrying no data.
 */
internal class NorleToClassViewModelPowerSelectCombinedStateLoading {
    suspend operator fun invoke(collector: FlowCollector<Resource<PowerSelectCombineConfiguration>>) {
        collector.emit(Resource.Loading(null))
    }
}
