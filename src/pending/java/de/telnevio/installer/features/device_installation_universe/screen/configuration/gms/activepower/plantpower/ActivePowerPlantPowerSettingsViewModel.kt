/*
 * Drives a sheet where the plant power is shown in kilowatts, checked against bounds and
 * submitted. Two loads run side by side: the stored configuration becomes kilowatt text, and the
 * options become power bounds. Both restart whenever validationTrigger emits. Their results are
 * merged into one Resource, the typed text override is laid over it, and the result feeds both the
 * submittable and the content state. onRetrySetPlantPower has to run validatePlantPower first,
 * because that call both sets the error flag and gates the submit.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.core.SubmittableImpl
import de.telnevio.domain.extensions.transformUntilResult
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import formatting.formatDecimal
import gmscore.GmsCoreConfigUseCase
import gmscore.GmsCoreOptionsUseCase
import gmscore.GmsCorePlantPowerUseCase
import gmscoreconfig.GmsCoreConfigState
import gmscoreconfig.PlantPowerSetting
import app.gmscore.GmsCoreOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapping.mapToPowerBounds
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import powerbounds.PowerBounds
import app.ui.activepower2.GmsPlantPowerConfig
import app.ui.activepower2.PlantPowerPlaceholder
import rounding.roundDecimal
import app.sheet.SheetStateHolder
import app.apierror.Resource
import state.SubmitState
import app.submittable.SubmittableFactory
import app.powerplant.settings.ActivePowerPlantPowerSettingsContentState
import app.powerplant.settings.ActivePowerPlantPowerSettingsUiState
import java.math.BigDecimal

class ActivePowerPlantPowerSettingsViewModel(
    private val viewModelRepository: SheetStateHolder,
    private val sheetStateHandler: SheetStateHandler,
    private val screenNavigator: ScreenNavigator2,
    gmsCoreConfigUseCase: GmsCoreConfigUseCase,
    gmsCoreOptionsUseCase: GmsCoreOptionsUseCase,
    private val gmsCorePlantPowerUseCase: GmsCorePlantPowerUseCase,
    private val plantPowerPlaceholder: PlantPowerPlaceholder,
) : ViewModel() {

    /**
     * Holds the negation of the last validatePlantPower check and reaches the content state as
     * showValidationError; nothing else sets it.
     */
    private val isPlantPowerValidationError: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

    // Emitting true reloads the configuration and the options.
    private val validationTrigger: MutableSharedFlow<Boolean> =
        MutableSharedFlow<Boolean>(
            replay = 1,
        ).apply {
            // With replay 1 and no subscribers yet, tryEmit stores false in the replay cache, so
            // both loads start on first collection without asking for a retry.
            tryEmit(value = false)
        }

    /**
     * When non-null, plantPowerConfigWithText puts this text in place of the kilowatt text from
     * the loaded configuration; null keeps the loaded text.
     */
    private val plantPowerKiloWatt: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * transformLatest cancels the running collection on each trigger value and starts
     * validatedUpdates again, passing that value on as the retry flag.
     */
    private val kiloWattResult: Flow<Resource<GmsCoreConfigState>> = validationTrigger.transformLatest { retryState ->
        gmsCoreConfigUseCase.repository.validatedUpdates(retryState).transformUntilResult().let { flow ->
            emitAll(flow = flow)
        }
    }

    /**
     * Dropping Empty means the combine below waits for a real result, so the Empty branch in
     * plantPowerConfig can only come from the bounds side.
     */
    private val kiloWattText = kiloWattResult.filterNot { it is Resource.Empty }.map { toKiloWattText(result = it) }

    /**
     * Restarts on every trigger value as well, but always asks for updates with false, whatever
     * value was emitted.
     */
    private val boundsResult = validationTrigger.transformLatest {
        gmsCoreOptionsUseCase.repository.updates(false).let { flow ->
            emitAll(flow)
        }
    }

    /**
     * Eager sharing starts the options load as soon as the ViewModel exists; the Loading initial
     * value holds the merged config in Loading until options arrive.
     */
    private val bounds: StateFlow<Resource<PowerBounds>> = boundsResult.map { result ->
        toBounds(result = result)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Resource.Loading(),
    )

    /**
     * combine emits only once both kiloWattText and bounds have produced a value, and then on
     * every later change of either.
     */
    private val config = combine(flow = kiloWattText, flow2 = bounds, transform = ::plantPowerConfig)
        .onEach {
            // Every Resource case is listed, so each emission rewrites the sheet: an Error shows
            // GetFailed, and any other state hides it, including a failure sheet from an earlier
            // attempt.
            when (it) {
                is Resource.Loading, is Resource.Empty, is Resource.Error, is Resource.Success -> {
                    val newState =
                        when (it) {
                            is Resource.Error -> SheetState.Error.GetFailed
                            else -> SheetState.Hidden
                        }
                    viewModelRepository.setSheetState(newState = newState)
                }
            }
        }

    /**
     * Under WhileSubscribed the loading chain, including its sheet side effects, runs only while
     * contentState or the submittable collects this flow.
     */
    private val plantPowerResult: StateFlow<Resource<GmsPlantPowerConfig>> =
        config
            .combine(
                plantPowerKiloWatt,
                ::plantPowerConfigWithText,
            ).stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = Resource.Loading(),
            )

    /**
     * Each config that carries data and whose text parses as a number becomes a PlantPowerSetting
     * for submission; unparsable text yields null and is skipped by mapNotNull.
     */
    private val submittable: SubmittableImpl =
        SubmittableFactory
            .create(
                viewModel = this,
                submitFactory = plantPowerResult.mapNotNull { result ->
                    result.dataOrNull()?.let { plantPowerSetting(config = it) }
                },
                submitCommand = null,
                resultHandler = ActivePowerPlantPowerSheetResultHandler(viewModel = this),
            )

    /**
     * replay 1 lets contentState.first() in onRetrySetPlantPower return the latest state at once
     * instead of waiting for a new one.
     */
    val contentState: SharedFlow<ActivePowerPlantPowerSettingsContentState> =
        combine(
            plantPowerResult,
            submittable.state,
            isPlantPowerValidationError,
            ::contentState,
        ).shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1,
        )

    private val uiStateFlow: Flow<ActivePowerPlantPowerSettingsUiState> =
        combine(contentState, viewModelRepository.state, ::ActivePowerPlantPowerSettingsUiState)

    /**
     * The 2000 ms stop timeout keeps the upstream running briefly after the last subscriber
     * leaves, so a quick resubscribe does not reload.
     */
    val uiState: StateFlow<ActivePowerPlantPowerSettingsUiState> =
        uiStateFlow.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 2_000),
            initialValue =
                ActivePowerPlantPowerSettingsUiState(
                    ActivePowerPlantPowerSettingsContentState.InitLoadingState,
                    SheetState.Hidden,
                ),
        )

    /**
     * Returns false while still loading and leaves the error flag untouched in that case; for
     * loaded content it also writes the flag.
     */
    fun validatePlantPower(content: ActivePowerPlantPowerSettingsContentState): Boolean =
        when (content) {
            is ActivePowerPlantPowerSettingsContentState.InitLoadingState -> {
                false
            }

            is ActivePowerPlantPowerSettingsContentState.ContentDataState -> {
                val number = content.plantPowerKiloWatt

                val bigDecimal = number.toBigDecimalOrNull()

                val bounds = content.bounds

                val checked =
                    if (bigDecimal == null) {
                        false
                    } else {
                        // Without bounds any non-negative value is accepted.
                        if (bounds == null) {
                            // && binds tighter than ||, so this reads as greater than zero, or
                            // equal to zero without a leading minus: "0" passes, while "-0" parses
                            // to zero but fails on its sign.
                            bigDecimal >
                                BigDecimal.ZERO ||
                                bigDecimal >=
                                BigDecimal.ZERO &&
                                !number.startsWith(prefix = "-")
                        } else {
                            // Building from the string form keeps the bound as printed rather than
                            // as a binary expansion. The range is inclusive: with min 0 and max
                            // 100, "100" passes and "100.001" fails.
                            val min = BigDecimal(bounds.min.toString())
                            val max = BigDecimal(bounds.max.toString())

                            bigDecimal >= min &&
                                bigDecimal <= max
                        }
                    }

                isPlantPowerValidationError.update { !checked }

                checked
            }
        }

    /**
     * Returns the same flow with a side effect added, so the sheet updates only while the caller
     * collects it; only an Error shows SetFailed.
     */
    fun handleSheetWithSetResult(result: Flow<Resource<*>>): Flow<Resource<*>> =
        result.onEach { state ->
            val sheetState =
                when (state) {
                    is Resource.Error -> SheetState.Error.SetFailed
                    is Resource.Success, is Resource.Loading, is Resource.Empty -> SheetState.Hidden
                }

            viewModelRepository.setSheetState(newState = sheetState)
        }

    fun handleNavigationWithResult() {
        viewModelScope.launch {
            screenNavigator.showScreen(screen = UniverseNavigationRoute.ActivePowerMethodRoute.ActivePowerMethodScreen)
        }
    }

    fun onRetrySetPlantPower() {
        viewModelScope.launch {
            // Validates against the latest published content, so a retry sends the same text the
            // user currently sees.
            val state = contentState.first()
            // A failed check raises the validation error and skips the submit.
            if (validatePlantPower(content = state)) {
                submittable.submit()
            }
        }
    }

    fun onRetryGetGmsCoreConfigAndOptions() {
        viewModelScope.launch {
            // Both loads restart through transformLatest, and the configuration load receives true
            // as its retry flag.
            validationTrigger.emit(value = true)
        }
    }

    private fun contentState(
        result: Resource<GmsPlantPowerConfig>,
        setResult: SubmitState,
        plantPowerValidationError: Boolean,
    ): ActivePowerPlantPowerSettingsContentState =
        when (result) {
            is Resource.Loading -> ActivePowerPlantPowerSettingsContentState.InitLoadingState
            is Resource.Error, is Resource.Empty, is Resource.Success -> {
                // Error and Empty still render content; without data the text falls back to "" and
                // bounds to null, so validatePlantPower then uses the bound-less rule.
                ActivePowerPlantPowerSettingsContentState.ContentDataState(
                    isLoading = setResult is SubmitState.Submitting,
                    plantPowerKiloWatt = result.dataOrNull()?.plantPowerKiloWatt ?: "",
                    showValidationError = plantPowerValidationError,
                    bounds = result.dataOrNull()?.bounds,
                )
            }
        }

    /**
     * Keeps the Resource case, error and payload, and converts only any data it carries.
     */
    private fun toKiloWattText(result: Resource<GmsCoreConfigState>): Resource<String> =
        when (result) {
            is Resource.Success -> Resource.Success(formatKiloWatt(result.data))
            is Resource.Loading -> Resource.Loading(result.data?.let { formatKiloWatt(it) })
            is Resource.Empty -> Resource.Empty(result.data?.let { formatKiloWatt(it) })
            is Resource.Error ->
                Resource.Error(result.error, result.data?.let { formatKiloWatt(it) }, result.payload)
        }

    /**
     * Converts watts to kilowatts before rounding, so 12345 W becomes 12.345 and is then passed
     * through roundDecimal and formatDecimal.
     */
    private fun formatKiloWatt(gmsCoreConfigState: GmsCoreConfigState): String =
        formatDecimal(roundDecimal(plantPowerWatt(gmsCoreConfigState) * 0.001, 0, 3))

    /**
     * Same case-by-case mapping as toKiloWattText, applied to the options.
     */
    private fun toBounds(result: Resource<GmsCoreOptions>): Resource<PowerBounds> =
        when (result) {
            is Resource.Success -> Resource.Success(mapToPowerBounds(result.data))
            is Resource.Loading -> Resource.Loading(result.data?.let { mapToPowerBounds(it) })
            is Resource.Empty -> Resource.Empty(result.data?.let { mapToPowerBounds(it) })
            is Resource.Error ->
                Resource.Error(result.error, result.data?.let { mapToPowerBounds(it) }, result.payload)
        }

    private fun plantPowerConfig(
        plantPowerKiloWatt: Resource<String>,
        bounds: Resource<PowerBounds>,
    ): Resource<GmsPlantPowerConfig> {
        val config = GmsPlantPowerConfig(plantPowerKiloWatt.dataOrNull() ?: "", bounds.dataOrNull())
        return when {
            // Loading wins over Error, which wins over Empty: bounds in Error while the text is
            // Loading yields Loading.
            bounds is Resource.Loading || plantPowerKiloWatt is Resource.Loading -> Resource.Loading()
            // The Error gets the partly filled config as payload, with "" when no kilowatt text
            // exists yet.
            bounds is Resource.Error || plantPowerKiloWatt is Resource.Error -> Resource.Error(payload = config)
            bounds is Resource.Empty || plantPowerKiloWatt is Resource.Empty -> Resource.Empty()
            else ->
                Resource.Success(config)
        }
    }

    private fun plantPowerConfigWithText(
        plantPowerConfig: Resource<GmsPlantPowerConfig>,
        plantPowerKiloWatt: String?,
    ): Resource<GmsPlantPowerConfig> {
        // A null override leaves the loaded text in place, so the text shown stays the loaded one
        // until an override is set.
        fun withText(config: GmsPlantPowerConfig): GmsPlantPowerConfig =
            if (plantPowerKiloWatt != null) config.copy(plantPowerKiloWatt = plantPowerKiloWatt) else config

        return when (plantPowerConfig) {
            is Resource.Success -> {
                Resource.Success(withText(plantPowerConfig.data))
            }

            is Resource.Loading -> {
                Resource.Loading(plantPowerConfig.data?.let { withText(it) })
            }

            is Resource.Error -> {
                Resource.Error(
                    plantPowerConfig.error,
                    plantPowerConfig.data?.let { withText(it) },
                    plantPowerConfig.payload,
                )
            }

            is Resource.Empty -> {
                Resource.Empty(plantPowerConfig.data?.let { withText(it) })
            }
        }
    }

    /**
     * Converts the kilowatt text back to watts: "12.5" becomes 12500.0, and text that does not
     * parse gives null.
     */
    private fun plantPowerSetting(config: GmsPlantPowerConfig): PlantPowerSetting? =
        config.plantPowerKiloWatt.toDoubleOrNull()?.let { kiloWatt -> PlantPowerSetting(kiloWatt * 1000) }

    /**
     * A stored value of exactly 0.0 counts as unset, so the fallback wattage is shown instead.
     */
    private fun plantPowerWatt(options: GmsCoreConfigState): Double =
        options.plantPowerWatt.takeIf { it != 0.0 } ?: options.fallbackPlantPowerWatt
}
