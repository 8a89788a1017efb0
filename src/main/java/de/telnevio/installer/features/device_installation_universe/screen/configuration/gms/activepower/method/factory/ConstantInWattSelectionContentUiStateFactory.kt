/*
 * Builds the kilowatt input state for a constant feed-in limit. It combines the plant's initial
 * limit, its power rating, the allowed watt range, the user's typed value and an error flag into
 * one loading, error or data state, and mirrors that state onto the bottom sheet. Both remote
 * observations restart whenever a retry is emitted. validate checks the typed kilowatt text
 * against the range in watts and writes the outcome back into the error flag.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.factory

import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import holder.ConstantInWattSelectionDataHolder
import holder.ConstantInWattSelectionResultDataHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import activepower.ActivePowerStatus
import app.sheet.SheetStateHolder
import app.ui.activepower.FeedInLimitState.KiloWattState

internal class ConstantInWattSelectionContentUiStateFactory(
    private val sheetController: SheetStateHolder,
    getInitalPowerPlantPowerResultTd: ConstantInWattSelectionDataHolder,
    getCurrentLimitTd: ConstantInWattSelectionResultDataHolder,
    feedInLimitActive: Flow<Boolean>,
    private val scope: CoroutineScope
) {

    /**
     * Raw text the user typed, in kilowatts; while null, the data state falls back to the initial
     * limit.
     */
    val wattParamsState = MutableStateFlow<String?>(value = null)

    // true while the entered value is outside the allowed range
    private val validState = MutableStateFlow(value = false)
    /**
     * Has no replay, so a retry restarts only the flows being collected when it is emitted.
     */
    private val retryEvents = MutableSharedFlow<Boolean>()

    /**
     * The onStart emission starts the first fetch; each retry switches to a fresh observation and
     * cancels the old one.
     */
    private val initialConfigFlow = retryEvents
        .onStart { emit(value = false) }
        .flatMapLatest { getInitalPowerPlantPowerResultTd.observeInitialLimit() }

    private val wattParamsFlow = retryEvents
        .onStart { emit(value = false) }
        .flatMapLatest { getCurrentLimitTd.observeWattRange() }

    val wattOptions: StateFlow<Resource<ActivePowerStatus>> = wattParamsFlow.stateIn(
        scope, SharingStarted.WhileSubscribed(), Resource.Loading(null)
    )

    /**
     * Loading is checked before error, so one loading source hides an error in the other. Worked
     * example: an initial limit of 4600 W shows as "4.6", and a 10000 W rating becomes 10.0 kW.
     */
    val contentUiState: StateFlow<KiloWattState> = combine(
        wattOptions, initialConfigFlow, getInitalPowerPlantPowerResultTd.observePlantPowerRating(), wattParamsState, validState
    ) { options, initialConfig, configByUserInput, value, isError ->
        when {
            initialConfig is Resource.Loading || options is Resource.Loading -> KiloWattState.Loading
            options is Resource.Error || initialConfig is Resource.Error -> KiloWattState.Error
            else -> KiloWattState.Data(
                value
                    ?: initialConfig.value?.watt?.toDouble()?.times(other = 0.001)?.toString().orEmpty(),
                configByUserInput * 0.001,
                isError
            )
        }
    }.onEach {
        // Only the error state shows the failure sheet; loading and data both hide it.
        when (it) {
            is KiloWattState.Data -> sheetController.setSheetState(SheetState.Hidden)
            is KiloWattState.Error -> sheetController.setSheetState(SheetState.ActivePowerMethod.GetWattMethodParamsFailure)
            is KiloWattState.Loading -> sheetController.setSheetState(SheetState.Hidden)
        }
    }.stateIn(scope, SharingStarted.Eagerly, KiloWattState.Loading)

    fun onRetryGetWattParamsClick() {
        scope.launch {
            sheetController.setSheetState(
                SheetState.Hidden
            )
            // The sheet is hidden before the retry, so the failure sheet closes even before new
            // data arrives.
            retryEvents.emit(value = true)
        }
    }

    suspend fun validate(uiState: KiloWattState): Boolean {
        return when (uiState) {
            is KiloWattState.Data -> {
                // Suspends until the range holds a value, skipping the initial Loading(null).
                val statusResource = wattOptions
                    .mapNotNull { it.value }
                    .first()
                // For example, "4.6" becomes 4600.0 W, while unparsable text gives null and fails
                // validation.
                val kiloWattToDouble = uiState.kiloWatt.toDoubleOrNull()?.let { it * 1000 }

                // Both bounds are inclusive.
                val result = kiloWattToDouble != null && kiloWattToDouble >= statusResource.minimum &&
                        kiloWattToDouble <= statusResource.maximum
                validState.update { !result }
                result
            }

            is KiloWattState.Error -> false
            is KiloWattState.Loading -> false
        }
    }
}
