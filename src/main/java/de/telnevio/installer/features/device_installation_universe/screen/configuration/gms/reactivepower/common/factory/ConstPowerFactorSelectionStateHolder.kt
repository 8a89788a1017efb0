/*
 * Holds the form state for the constant power factor mode: an excitation choice, a power factor
 * text with its min and max, an error flag and a loading flag. Each repository emission is merged
 * into the mutable state, and uiState then follows that state eagerly in the given scope. Users
 * edit through setExcitation and setPowerFactor, and the check runs in validateExcitation. submit
 * then parses the values and hands them to the submitParameters extension, which targets the
 * devices reported for FeatureType.TorriLorFactorConstantMode.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.factory

import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import gms.TorriLorFactorCombiner
import gms.SourceHolder
import app.list.replaceCommaWithDot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.ui.NumberFormatter
import app.powerfactor2.PowerFactorMode.PowerFactorConstant
import app.apierror.Resource

class ConstPowerFactorSelectionStateHolder(
    repositoryHolder: SourceHolder,
    observeDevicesForSupportedFeatureUseCase: ObserveDevicesForSupportedFeatureUseCase,
    val parameterMapper: TorriLorFactorCombiner,
    stateHolderScope: CoroutineScope,
) {

    val state = MutableStateFlow(PowerFactorConstant())
    val supportedParameters = observeDevicesForSupportedFeatureUseCase.execute(
        FeatureType.TorriLorFactorConstantMode,
    )
    val initialState = PowerFactorConstant()

    /**
     * Hides only the power factor error, and only when the parent input was just cleared; the
     * excitation and the text are untouched.
     */
    fun clearSelection(isParentInputJustCleared: Boolean) {
        if (isParentInputJustCleared) {
            state.update { it.copy(showPowerFactorError = false) }
        }
    }

    /** Writes the values to every device offering the mode (the meta view model calls it with the selection's settings). */
    fun submit(settings: PowerFactorConstant) = submitParameters(settings.excitation, settings.powerFactor.toDouble())

    fun setExcitation(excitation: TorriLorFactorConstantModeExcitation) {
        state.update { it.copy(excitation = excitation) }
    }

    fun setPowerFactor(powerFactor: String) {
        state.update {
            it.copy(powerFactor = powerFactor.replaceCommaWithDot(), showPowerFactorError = false)
        }
    }

    /**
     * Checks the power factor text of the given state, not of this.state. The text must parse as a
     * Double within powerFactorMin..powerFactorMax inclusive, and unparsable text counts as
     * invalid. Example with a range of 0.8..1.0: "0.9" passes, while "1.05" and "abc" fail.
     */
    fun validateExcitation(state: PowerFactorConstant): Boolean {
        val isValid = state.powerFactor.toDoubleOrNull()
            ?.let { powerFactor ->
                powerFactor in state.powerFactorMin..state.powerFactorMax
            }
            ?: false

        // Only sets the error. A passing check does not clear it; that is left to setPowerFactor
        // and clearSelection.
        if (!isValid) this.state.update { it.copy(showPowerFactorError = true) }
        return isValid
    }

    /**
     * After each repository emission, flatMapLatest switches to the state flow, so uiState keeps
     * reflecting user edits as well. Until the first emission it holds initialState.
     */
    val uiState = repositoryHolder.repository.observe()
        .onEach {
            // Each repository emission that carries a value replaces the excitation; with no
            // value, the current choice is kept.
            state.update { current ->
                val excitation: TorriLorFactorConstantModeExcitation = when (it) {
                    is Resource.Empty -> it.value?.excitation
                    is Resource.Error -> it.value?.excitation
                    is Resource.Loading -> it.value?.excitation
                    is Resource.Success -> it.value?.excitation
                } ?: current.excitation

                // The stored power factor goes through NumberFormatter.normalize and is turned
                // into text. With no value, the typed text stays, so Loading(null) or Error(null)
                // leaves the input intact.
                val powerFactor = when (it) {
                    is Resource.Empty -> it.value
                    is Resource.Error -> it.value
                    is Resource.Loading -> it.value
                    is Resource.Success -> it.value
                }?.let { data ->
                    NumberFormatter.normalize(data.powerFactor).toString()
                } ?: current.powerFactor

                // isLoading follows only the type of the latest emission; min, max and the error
                // flag keep their current values.
                current.copy(
                    excitation = excitation,
                    powerFactor = powerFactor,
                    isLoading = it is Resource.Loading,
                )
            }
        }
        .flatMapLatest { state }
        .stateIn(
            scope = stateHolderScope,
            initialValue = initialState,
            started = SharingStarted.Eagerly,
        )
}
