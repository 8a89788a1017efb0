/*
 * Backs an active power limitation screen within plant registration. Stored params, the user's
 * edits in uiChangesFromUser and the system size config are merged by uiGmsParams into one
 * deduplicated UiPlantRalsaZaParams stream. That stream drives the displayed selection and is also
 * the state handed to the submittable. Submitting saves the current values, then collects the
 * plant registration flow, where each result updates the bottom sheet and a success opens the
 * completion screen. contentState joins the selection with the submit loading flag, and uiState
 * adds the sheet state as a StateFlow held in viewModelScope.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower

import activepower.EldeTorActivePowerContentUiState as ActivePowerContentUiState
import activepower.EldeTorActivePowerUiState as ActivePowerUiState
import activepower.GmsValueFormatter
import activepower.SelectionContent
import activepower.UiChangesFromUser
import activepower.UiPlantRalsaZaParams
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import app.apierror.Resource
import app.ralsaza.ActivePowerParamsUseCase
import app.ralsaza.SaveActivePowerParamsUseCase
import app.math.relative
import app.model.power.SystemSizeInputConfig
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import app.params.TalvaTra
import app.params.PlantRalsaZaParams
import app.talvatra.TalvaTraUseCase
import app.sheet.SheetStateHolder
import submit.SubmittableFactory
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.ActivePowerValueType
import de.telnevio.domain.device_installation_universe.interactor.portal.registration.PlantRegistrationUseCase as RegisterPlantInteractor
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * handleSheetWithResult writes to sheetStateHolder, and uiState reads its state, so submit results
 * reach the screen through this holder.
 */
class EldeTorActivePowerViewModel(
    val sheetStateHolder: SheetStateHolder,
    private val sheetStateHandler: SheetStateHandler,
    val screenNavigator: ScreenNavigator2,
    registerPlantInteractor: RegisterPlantInteractor,
    talvaTraUseCase: TalvaTraUseCase,
    activePowerUseCases: ActivePowerParamsUseCase,
    private val activePowerSaveUseCase: SaveActivePowerParamsUseCase,
) : ViewModel() {
    private val sheetState: Flow<SheetState.SheetStateBase> = sheetStateHolder.state

    /**
     * A null field means the user has not edited that value, so uiGmsParams falls back to the
     * stored params; both validity flags start true so no error shows before input.
     */
    val uiChangesFromUser = MutableStateFlow(
        UiChangesFromUser(percentage = null, activePowerValueType = null, maxValueInKw = null, isPercentValueValid = true, isMaxValueValid = true),
    )

    // Missing stored params fall back to active power limitation switched off
    private val gmsParams =
        combine(
            activePowerUseCases.activePowerParams().map { it ?: PlantRalsaZaParams(ActivePowerValueType.Off, null, null) },
            uiChangesFromUser,
            talvaTraUseCase.systemSizeInputConfig(),
            ::uiGmsParams,
        ).distinctUntilChanged()

    /**
     * The deduplicated gmsParams is the state to send and createPlantSubmittable is the sender;
     * its state flow supplies the loading flag in contentState.
     */
    val submittable = SubmittableFactory.create(
        scope = this,
        stateToSend = gmsParams,
        sender = createPlantSubmittable(registerPlantInteractor),
    )

    private val contentState: Flow<ActivePowerContentUiState> = combine(
        gmsParams,
        submittable.state,
    ) { params, dataState ->
        ActivePowerContentUiState(
            isSetLoading = dataState is DataState.Loading,
            selectionContent = params.selectionContent(),
        )
    }

    /**
     * Until contentState and the sheet state have both emitted, subscribers see the Off selection
     * with a hidden sheet; WhileSubscribed keeps the upstream combine active only while collected.
     */
    val uiState: StateFlow<ActivePowerUiState> = combine(contentState, sheetState, ::ActivePowerUiState).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ActivePowerUiState(
            contentState = ActivePowerContentUiState(
                isSetLoading = false,
                selectionContent = SelectionContent.Off,
            ),
            sheetState = SheetState.Hidden,
        ),
    )

    /**
     * Absolute and Relative carry the entered values plus the max kWp for display, with the
     * validity flags inverted into hasValidationErrors; ZeroExport and Off carry no values.
     */
    private fun UiPlantRalsaZaParams.selectionContent(): SelectionContent {
        val maxValue = this.dcPowerInputMaxKwp
        return when (this.valueType) {
            ActivePowerValueType.Absolute -> SelectionContent.MaxValue(
                dcPowerInputMaxKwp = maxValue,
                kwValue = this.valueAbsoluteInKw,
                hasValidationErrors = this.isMaxValueValid.not(),
            )

            ActivePowerValueType.Relative -> SelectionContent.Percent(
                dcPowerInputMaxKwp = maxValue,
                percentValue = this.percentage,
                relativeValue = this.relativeValue,
                hasValidationErrors = this.isPercentValueValid.not(),
            )

            ActivePowerValueType.ZeroExport -> SelectionContent.ZeroExport
            ActivePowerValueType.Off -> SelectionContent.Off
        }
    }

    private fun uiGmsParams(
        params: PlantRalsaZaParams,
        uiChangesFromUser: UiChangesFromUser,
        talvaTraConfig: SystemSizeInputConfig,
    ): UiPlantRalsaZaParams {
        // A missing max kWp becomes an empty string for display and 0.0 for calculation;
        // unparsable text also gives 0.0, as does a null or unparsable user percentage.
        val maxValueKw = talvaTraConfig.dcPowerInputMaxKwp ?: ""
        val maxValueDouble = maxValueKw.toDoubleOrNull() ?: 0.0
        val percentageDouble = uiChangesFromUser.percentage?.toDoubleOrNull() ?: 0.0
        val relativeInPercentDouble = params.valueRelativeInPercent ?: 0.0

        // Only a non-null user percentage counts as a change here, so switching the value type or
        // typing a kW value alone still shows the relative value derived from the stored percent.
        val changedByUser = uiChangesFromUser.percentage != null
        val relativeValueAbsoluteFormatted = GmsValueFormatter.format(maxValueDouble, relativeInPercentDouble)
        val percentageValueAbsoluteFormatted = GmsValueFormatter.format(maxValueDouble, percentageDouble)

        // Each field prefers the user's edit over the stored value; with no kW edit and a stored
        // 5.0, valueAbsoluteInKw is "5.0", and with neither it is "".
        return UiPlantRalsaZaParams(
            valueType = uiChangesFromUser.activePowerValueType ?: params.valueType,
            valueAbsoluteInKw = uiChangesFromUser.maxValueInKw ?: params.valueAbsoluteInKw?.toString() ?: "",
            relativeValue = when (changedByUser) {
                true -> percentageValueAbsoluteFormatted
                false -> relativeValueAbsoluteFormatted
            },
            dcPowerInputMaxKwp = maxValueKw,
            percentage = when {
                changedByUser -> uiChangesFromUser.percentage ?: ""
                // With no user percentage, a stored percent of 0.0 (a missing one included) or a
                // max of 0.0 leaves the field blank; otherwise the stored percent goes through
                // relative before becoming text.
                relativeInPercentDouble == 0.0 || maxValueDouble == 0.0 -> ""
                else -> relativeInPercentDouble.relative.toString()
            },
            isPercentValueValid = uiChangesFromUser.isPercentValueValid,
            isMaxValueValid = uiChangesFromUser.isMaxValueValid,
        )
    }

    // Saves the entered values first, then registers the plant and forwards its results
    private fun createPlantSubmittable(
        registerPlantInteractor: RegisterPlantInteractor,
    ): (UiPlantRalsaZaParams) -> Flow<Resource<Any?>> = { params ->
        flow {
            // The save runs only when the flow is collected and finishes before registration
            // starts; text that does not parse as a number is saved as null.
            activePowerSaveUseCase.save(
                PlantRalsaZaParams(
                    valueType = params.valueType,
                    valueAbsoluteInKw = params.valueAbsoluteInKw.toDoubleOrNull(),
                    valueRelativeInPercent = params.percentage.toDoubleOrNull(),
                ),
            )
            // Each registration result passes the sheet handler, then the navigation handler,
            // before it is emitted to the submittable.
            emitAll(
                registerPlantInteractor.execute()
                    .onEach {
                        handleSheetWithResult(it)
                    }
                    .onEach {
                        handleNavigationWithResult(it)
                    },
            )
        }
    }

    /**
     * Any non-error result hides the sheet, so a later result clears an error sheet left by an
     * earlier attempt.
     */
    private fun handleSheetWithResult(result: Resource<Any?>) {
        when (result) {
            is Resource.Error -> sheetStateHolder.setSheetState(SheetState.Error.Generic)
            else -> sheetStateHolder.setSheetState(SheetState.Hidden)
        }
    }

    /**
     * Only a success navigates, opening the completion screen with the plantId taken from the
     * result.
     */
    private fun handleNavigationWithResult(result: Resource<Any?>) {
        when (result) {
            is Resource.Success -> {
                // A success value must be a TalvaTra; any other type fails this cast.
                val id = (result.value as TalvaTra).plantId
                screenNavigator.showScreen(UniverseNavigationRoute.UniverseCompletionRoute.UniverseCompletionPlantScreen(id))
            }

            else -> {
                // no navigation
            }
        }
    }
}
