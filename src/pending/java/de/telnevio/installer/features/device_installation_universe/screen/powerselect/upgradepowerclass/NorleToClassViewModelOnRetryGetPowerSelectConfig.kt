/*
 * Retries by calling fetchPowerSelectConfig and, only after that call returns, emits true on the
 * view model's retryTrigger.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import kotlinx.coroutines.CoroutineScope

internal class NorleToClassViewModelOnRetryGetPowerSelectConfig(
    private val viewModel: NorleToClassViewModel
) {
    suspend operator fun invoke(viewModelScope: CoroutineScope) {
        viewModel.fetchPowerSelectConfig()
        viewModel.retryTrigger.emit(true)
    }
}
