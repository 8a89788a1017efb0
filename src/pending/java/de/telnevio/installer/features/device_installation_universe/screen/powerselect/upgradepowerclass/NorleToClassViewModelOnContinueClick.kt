/*
 * Signals a continue action by emitting a single Unit on the view model's continueTrigger.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import kotlinx.coroutines.CoroutineScope

internal class NorleToClassViewModelOnContinueClick(
    private val viewModel: NorleToClassViewModel
) {

    suspend operator fun invoke(viewModelScope: CoroutineScope) {
        viewModel.continueTrigger.emit(Unit)
    }
}
