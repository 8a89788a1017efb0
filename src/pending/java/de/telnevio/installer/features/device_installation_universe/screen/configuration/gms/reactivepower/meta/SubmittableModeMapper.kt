/*
 * Turns a reactive power mode selection into a flow of submission results. The path depends on the
 * case of the selection. A simple mode is written straight through the view model's repository.
 * The constant cos phi and absolute Q cases first submit their parameters through a mode factory
 * and then switch to writing the mode. A null selection yields a single idle result. Every flow
 * then goes through the sheet and navigation result handlers.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import resource.SubmittableResource

class SubmittableModeMapper(
    private val viewModel: ReactivePowerMetaSettingsViewModel,
) : (ReactivePowerModeSelection?) -> Flow<SubmittableResource<String>> {
    override fun invoke(
        currentSelection: ReactivePowerModeSelection?,
    ): Flow<SubmittableResource<String>> {
        return with(viewModel) {
            when (currentSelection) {
                is ReactivePowerModeSelection.SimpleModeSelection -> viewModel.reactivePowerRepository.setReactivePowerMode(
                    mode = currentSelection.selectedMode,
                )

                is ReactivePowerModeSelection.ConstCosPhiModeSelection -> (
                    viewModel.firstModeFactory.submitParameters(
                        excitation = currentSelection.params.excitation,
                        value = currentSelection.params.value.toDouble(),
                    ).flatMapLatest {
                        // This runs for each emission of the parameter submission. `flatMapLatest`
                        // cancels a mode write that is still running when a new emission arrives.
                        // `distinctUntilChanged` then drops consecutive equal results.
                        viewModel.reactivePowerRepository.setReactivePowerMode(
                            mode = currentSelection.selectedMode,
                        )
                    }
                ).distinctUntilChanged()

                is ReactivePowerModeSelection.AbsQModeSelection -> (
                    viewModel.secondModeFactory.submitParameters(
                        currentSelection.params.value.toInt(),
                    ).flatMapLatest {
                        viewModel.reactivePowerRepository.setReactivePowerMode(
                            mode = currentSelection.selectedMode,
                        )
                    }
                ).distinctUntilChanged()

                // Nothing selected: emit a single idle result.
                null -> flowOf(SubmittableResource.Idle<String>())
            }.handleSheetWithResult()
                .handleNavigationWithResult()
        }
    }
}
