package de.telnevio.installer.features.customer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.core.Success
import app.livedata.SingleLiveEvent
import app.model.ProfitabilityCalculationResults
import app.presentation.base.KoinViewModel
import app.ui.model.ActionBase
import app.ui.model.ProfitabilityCalculationReadyState
import app.ui.model.ProfitabilityCalculationResultUI
import app.ui.model.SecondAction
import app.user.usecase.UserPlantLoader
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import de.telnevio.domain.login.GetUserIdUseCase
import de.telnevio.installer.features.customer.viewstates.BatteryState
import kotlinx.coroutines.launch
import units.formatSummary

class DisplaySalesSupportResultsViewModel(
    val salesSupportRepository: UserPlantLoader,
    val userIdUseCase: GetUserIdUseCase,
) : KoinViewModel() {

    val batteryStates = MutableLiveData<ActionBase>()

    var firstCalculation: ProfitabilityCalculationResultUI = ProfitabilityCalculationResultUI.EMPTY
    /**
     * Both start as the EMPTY summary; each is replaced only after a successful load.
     */
    var secondCalculation: ProfitabilityCalculationResultUI = firstCalculation

    fun getCalculation() {
        // SecondAction is shown while loading; on Error it stays, since that branch posts nothing.
        batteryStates.value = SecondAction.instance
        viewModelScope.launch {
            when (val result = withLoggingContext(primaryService.dispatcher()) {
                salesSupportRepository.loadPlantData(userIdUseCase.getUserId(), true)
            }) {
                is Success<*> -> {
                    // The cast assumes the loader returns ProfitabilityCalculationResults on
                    // success; any other value type throws ClassCastException inside the
                    // coroutine.
                    val calculations = result.value as ProfitabilityCalculationResults
                    firstCalculation = calculations.pvPlantStorage.formatSummary()
                    secondCalculation = calculations.pvPlant.formatSummary()
                    postBatteryState(BatteryState.BATTERY_AVAILABLE)
                }
                is Error -> {

                }
            }
        }
    }

    /**
     * BATTERY_AVAILABLE selects the result with storage (pvPlantStorage); any other state selects
     * the result without storage (pvPlant).
     */
    fun postBatteryState(state: BatteryState) {
        batteryStates.value = when (state) {
            BatteryState.BATTERY_AVAILABLE -> ProfitabilityCalculationReadyState(firstCalculation)
            else -> ProfitabilityCalculationReadyState(secondCalculation)
        }
    }

}
