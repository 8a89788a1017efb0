/*
 * Builds the percent-limit screen state from a loaded range value, the loaded plant power, its
 * power rating, the user's typed text and a validation flag, and mirrors failures into a bottom
 * sheet. Both loaded streams restart whenever retryTrigger emits, which
 * onRetryGetPercentParamsClick does after hiding the sheet. validate reads the latest non-null
 * range value and writes hasValidationErrors, which feeds back into contentUiState. Both state
 * flows run in factoryScope only while something collects them.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.factory

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import holder.ConstantInPercentSelectionDataHolder
import holder.ConstantInPercentSelectionResultDataHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import domain.GeoPoint
import app.apierror.Resource
import app.sheet.SheetStateHolder
import app.ui.activepower.FeedInLimitState
import kotlin.math.roundToInt

internal class ConstantInPercentSelectionContentUiStateFactory(
    private val sheetStateHolder: SheetStateHolder,
    flatUpdateRepository: ConstantInPercentSelectionDataHolder,
    siteRepository: ConstantInPercentSelectionResultDataHolder,
    feedInLimitActive: Flow<Boolean>,
    private val factoryScope: CoroutineScope,
) {
    /**
     * Null means the user has typed nothing, so the loaded percent is shown instead.
     */
    val percentText = MutableStateFlow<String?>(null)
    val hasValidationErrors = MutableStateFlow(false)
    /**
     * With no replay, emissions made while nothing collects are dropped; the Boolean value itself
     * is never read downstream.
     */
    private val retryTrigger = MutableSharedFlow<Boolean>()

    // The initial emission triggers the first load; later emissions come from retries.
    private val geoPointResource: StateFlow<Resource<GeoPoint?>> = retryTrigger.onStart { emit(false) }.flatMapLatest {
        siteRepository.observePowerRange()
    }.stateIn(
        scope = factoryScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = Resource.Loading(null)
    )

    val contentUiState: StateFlow<FeedInLimitState.PercentState> =
        combine(
            geoPointResource,
            retryTrigger.onStart { emit(false) }.flatMapLatest {
                // Restarted on each retry emission in the same way as geoPointResource, so a retry
                // reloads both sources.
                flatUpdateRepository.observePlantPower()
            },
            flatUpdateRepository.observePlantPowerRating(),
            percentText,
            hasValidationErrors
        ) { geoPointResponse, limitationConfigResource, percent, text, hasError ->
            when {
                // Loading is checked before Error, so if one source is still loading and the other
                // has failed, the state is Loading.
                geoPointResponse is Resource.Loading || limitationConfigResource is Resource.Loading -> FeedInLimitState.PercentState.Loading
                geoPointResponse is Resource.Error || limitationConfigResource is Resource.Error -> FeedInLimitState.PercentState.Error
                else -> {
                    // The shown percent comes from the plant-power value, while geoPointResponse
                    // only decides loading and error.
                    val geoPoint = limitationConfigResource.value
                    // Example: with no typed text and percent 70.6 the field shows "71", with a
                    // null value it shows "", and a rating of 5000 gives maxPlantPowerKW 5.0.
                    FeedInLimitState.PercentState.Data(
                        percent = text ?: (geoPoint?.percent?.let { it.roundToInt().toString() } ?: ""),
                        maxPlantPowerKW = percent * 1.0E-3,
                        hasValidationErrors = hasError
                    )
                }
            }
        }
        .onEach {
            // This runs only while contentUiState has subscribers, so sheet changes follow
            // collection.
            when (it) {
                is FeedInLimitState.PercentState.Data, FeedInLimitState.PercentState.Loading -> {
                    sheetStateHolder.setSheetState(SheetState.Hidden)
                }

                is FeedInLimitState.PercentState.Error -> {
                    sheetStateHolder.setSheetState(SheetState.ActivePowerMethod.GetPercentMethodParamsFailure)
                }
            }
        }
        .stateIn(
            scope = factoryScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = FeedInLimitState.PercentState.Loading
        )

    fun onRetryGetPercentParamsClick() {
        factoryScope.launch {
            sheetStateHolder.setSheetState(SheetState.Hidden)
            retryTrigger.emit(true)
        }
    }

    suspend fun validate(percentState: FeedInLimitState.PercentState): Boolean {
        val isValid = when (percentState) {
            is FeedInLimitState.PercentState.Loading, FeedInLimitState.PercentState.Error -> return false
            is FeedInLimitState.PercentState.Data -> {
                // Suspends until geoPointResource holds a non-null value, starting its upstream if
                // it is not yet running.
                val geoPoint = geoPointResource.mapNotNull { it.value }.first()
                val power = percentState.percent.toIntOrNull()
                // Both bounds are rounded: power 12.4 and percent 70.6 accept 12..71, so "50"
                // passes while "80" or "abc" fail.
                geoPoint != null &&
                        power != null &&
                        power in geoPoint.power.roundToInt()..geoPoint.percent.roundToInt()
            }
        }
        // Only Data reaches here; Loading and Error return false without changing the flag.
        hasValidationErrors.update { !isValid }
        return isValid
    }
}
