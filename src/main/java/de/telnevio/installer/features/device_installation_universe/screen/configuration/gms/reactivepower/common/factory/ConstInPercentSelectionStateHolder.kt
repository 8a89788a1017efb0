/*
 * Holds the form state for the constant-in-percent mode: a percent text, its allowed maximum, an
 * error flag and a loading flag. Each repository emission is merged into the mutable state, and
 * uiState then mirrors that state eagerly in the given scope, so repository updates and user edits
 * both reach the UI. Input is edited with setPowerFactorInPercent, checked with validatePercent
 * and written through submit.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.factory

import gms.absq.usecase.RepositoryHolder as AbsQRepositoryHolder
import gms.absq.usecase.TorriLorFactorAbsQModeCombiner
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import app.powerfactor2.PowerFactorMode.PowerFactorAbsolute
import app.apierror.Resource

class ConstInPercentSelectionStateHolder(
    repositoryHolder: AbsQRepositoryHolder,
    observeDevicesForSupportedFeatureUseCase: ObserveDevicesForSupportedFeatureUseCase,
    val parameterMapper: TorriLorFactorAbsQModeCombiner,
    stateHolderScope: CoroutineScope,
) {

    /**
     * Holds the editable form. Every setter and the repository collector write here through
     * update, which applies each change to the latest value.
     */
    val state = MutableStateFlow(PowerFactorAbsolute())
    val supportedParameters = observeDevicesForSupportedFeatureUseCase.execute(
        FeatureType.GmsReactivePowerConstantInPercentMode,
    )
    /**
     * A separate default instance, used only as the first value of uiState before the repository
     * flow has emitted.
     */
    val initialState = PowerFactorAbsolute()

    /**
     * Hides only the error flag, and only when the parent input was just cleared; the typed
     * percent stays as it is.
     */
    fun clearInput(isParentInputJustCleared: Boolean) {
        if (isParentInputJustCleared) {
            state.update { it.copy(showPowerFactorInPercentError = false) }
        }
    }

    /** Writes the percent to every device offering the mode (as [SubmitParametersFlatMapLatest] does). */
    @Suppress("UNCHECKED_CAST")
    fun submitParameters(absoluteQuotientInPercent: Int): Flow<Resource<*>> =
        supportedParameters.transformLatest(SubmitParametersFlatMapLatest(this, absoluteQuotientInPercent)) as Flow<Resource<*>>

    /**
     * Parses the stored text with toInt, which throws NumberFormatException on text such as "12.5"
     * or "", so validatePercent has to pass first.
     */
    fun submit(settings: PowerFactorAbsolute) = submitParameters(settings.powerFactorInPercent.toInt())

    fun setPowerFactorInPercent(powerFactorInPercent: String) {
        // Editing hides any shown error, so the error only comes back on the next validation.
        state.update { it.copy(powerFactorInPercent = powerFactorInPercent, showPowerFactorInPercentError = false) }
    }

    fun validatePercent(state: PowerFactorAbsolute): Boolean {
        val percent = state.powerFactorInPercent.toIntOrNull()

        // The range is inclusive: with a maximum of 100, "0" and "100" pass, while "101", "-1" and
        // "abc" fail.
        val isValid = percent != null && percent in 0..state.powerFactorInPercentMax

        // Sets the flag both ways, so a passing check also clears an earlier error. The text
        // checked is the one in the argument, not in this.state.
        this.state.update { it.copy(showPowerFactorInPercentError = !isValid) }
        return isValid
    }

    /**
     * After each repository emission, flatMapLatest switches to the state flow, so uiState then
     * follows every later state change, user edits included. Eager sharing starts collection at
     * once in stateHolderScope.
     */
    val uiState = repositoryHolder.repository.observePowerFactorAbsQMode()
        .onEach {
            // A repository value with a percent replaces the typed text. When the resource carries
            // no value, the current text is kept, so a Loading(null) emission does not wipe the
            // input.
            state.update { current ->
                val powerFactorInPercent: String = when (it) {
                    is Resource.Empty -> it.value?.powerFactorInPercent
                    is Resource.Error -> it.value?.powerFactorInPercent
                    is Resource.Loading -> it.value?.powerFactorInPercent
                    is Resource.Success -> it.value?.powerFactorInPercent
                }?.toString() ?: current.powerFactorInPercent

                // The maximum is not taken from the repository here; it keeps whatever the state
                // already holds.
                val powerFactorInPercentMax: Int = current.powerFactorInPercentMax

                current.copy(
                    powerFactorInPercent = powerFactorInPercent,
                    powerFactorInPercentMax = powerFactorInPercentMax,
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
