/*
 * Turns a mode selection into a flow of Resource results that submits the chosen reactive power
 * setting. SubmittableMapper is a function object over ReactivePowerCoreSettingsViewModel. It
 * picks either the settings repository or a parameter factory based on the type of the selection.
 * Each branch's flow, including the null case, then goes through handleSheetWithResult and then
 * handleNavigationWithResult, so sheet and navigation handling are the same for all selections.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.factory.submitParameters

/**
 * Because it implements the function type, an instance can be passed anywhere a (ModeSelection?)
 * -> Flow<Resource<*>> is expected.
 */
internal class SubmittableMapper(
    private val viewModel: ReactivePowerCoreSettingsViewModel,
) : (ModeSelection?) -> Flow<Resource<*>> {

    /**
     * The view model is the implicit receiver inside this block, which is the context the two
     * handle calls at the end run in.
     */
    override fun invoke(modeSelection: ModeSelection?) =
        with(viewModel) {
            when (modeSelection) {
                is ModeSelection.SimpleModeSelection -> {
                    // Simple modes carry no parameters, so only the mode itself is set through the
                    // repository.
                    viewModel.settingsRepository.setMode(modeSelection.selectedMode)
                }
                is ModeSelection.ConstCosPhiModeSelection -> {
                    // Sends the excitation and the power factor as a Double. flatMapLatest cancels
                    // the flow started for an earlier upstream emission when a new one arrives,
                    // and distinctUntilChanged drops results that repeat the previous one.
                    viewModel.cosPhiFactory
                        .submitParameters(
                            modeSelection.params.excitation,
                            modeSelection.params.powerFactor.toDouble(),
                        ).flatMapLatest(SetSubmittableFlatMapLatest(viewModel, modeSelection))
                        .distinctUntilChanged()
                }
                is ModeSelection.AbsQModeSelection -> {
                    // Absolute Q mode sends only the percentage, converted with toInt, and has no
                    // excitation; it uses the same latest-only and de-duplication steps as the cos
                    // phi branch.
                    viewModel.qFactory
                        .submitParameters(
                            modeSelection.params.powerFactorInPercent.toInt(),
                        ).flatMapLatest(SetSubmittableFlatMapLatest(viewModel, modeSelection))
                        .distinctUntilChanged()
                }
                // A missing selection gives a single Error resource with no data, which still
                // passes through the sheet and navigation handlers.
                null -> {
                    flowOf(Resource.Error<Unit>())
                }
            }.handleSheetWithResult()
                .handleNavigationWithResult()
        }
}
