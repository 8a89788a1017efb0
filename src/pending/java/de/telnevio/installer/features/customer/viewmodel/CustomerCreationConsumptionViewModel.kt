package de.telnevio.installer.features.customer.viewmodel

import de.telnevio.apps.android.core.Success
import app.base.ConsumptionEvent
import app.livedata.SingleLiveEvent
import app.model.AdditionalConsumersState
import app.model.ConsumptionDetails
import app.model.ConsumptionStatesEntity
import app.model.DailyProfileState
import app.model.ElectricityState
import app.model.FeedInState
import app.model.PlanningProjectConsumer
import app.model.SettingsEntity
import app.model.YearlyConsumptionState
import app.presentation.base.BaseViewModel
import app.ui.model.HttpClientErrorState
import app.ui.model.HttpStatusErrorState
import app.ui.model.UnspecifiedErrorState
import app.user.usecase.ConsumptionDataUseCase
import app.user.usecase.CustomerConsumptionUseCase
import app.user.usecase.SendCalculationUseCase
import app.user.usecase.StoreConsumptionUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import de.telnevio.domain.customer.entity.YearlyConsumption
import de.telnevio.domain.login.GetUserIdUseCase
import kotlinx.coroutines.launch
import dorvalor.ExtractedValue

class CustomerCreationConsumptionViewModel(
    val getUserIdUseCase: GetUserIdUseCase,
    val sendCalculationUseCase: SendCalculationUseCase,
    val storeConsumptionUseCase: StoreConsumptionUseCase,
    val customerConsumptionUseCase: CustomerConsumptionUseCase,
    val consumptionDataUseCase: ConsumptionDataUseCase,
) : BaseViewModel() {

    val additionalConsumersState = MutableLiveData<AdditionalConsumersState>()
    val electricityState = MutableLiveData<ElectricityState>()
    val feedInState = MutableLiveData<FeedInState>()
    val dailyProfileState = MutableLiveData<DailyProfileState>()
    val yearlyConsumptionState = MutableLiveData<YearlyConsumptionState>()
    val extractedValueState = MutableLiveData<ExtractedValue>()

    var selectedProfileId: String? = null
    val errorMessageEvent = SingleLiveEvent<String>()
    val successMessageEvent = SingleLiveEvent<String>()

    val settingsState = MutableLiveData<SettingsEntity?>()

    val errorEvent = SingleLiveEvent<ConsumptionEvent>()
    val calculationSentEvent = SingleLiveEvent<Any>()

    var consumptionStates = ConsumptionStatesEntity()

    private fun handleError(error: Error) {
        // Error types are told apart by their position in the error type enum
        when (error.type.ordinal) {
            1 -> errorEvent.value = HttpClientErrorState
            4 -> errorEvent.value = HttpStatusErrorState
            else -> errorEvent.value = UnspecifiedErrorState(error.throwable.message.orEmpty())
        }
    }

    fun deleteConsumptionDataInSharedPreferences() {
        viewModelScope.launch {
            // Only an Error result is acted on. Any other outcome of clear is ignored.
            val consumptionDataResult =
                dispatcherProvider()
                    .io()
                    .withLoggingContext {
                        consumptionDataUseCase.repository.clear()
                    } as? Error
            consumptionDataResult?.let {
                handleError(it)
            }
        }
    }

    /**
     * Keeps whichever of the kWh value or the resident count matches the chosen mode as a hint
     * with a trailing space. A zero value gives an empty hint, so an unset field shows nothing
     * rather than "0 ".
     */
    fun updateYearlyConsumption(consumption: YearlyConsumption) {
        val currentConfig = yearlyConsumptionState.value ?: YearlyConsumptionState()
        currentConfig.yearlyConsumption = consumption

        currentConfig.yearlyConsumptionHint =
            when (consumption) {
                YearlyConsumption.KWH ->
                    currentConfig.yearlyConsumptionKwh.takeIf { it != 0 }?.let {
                        "$it "
                    }.orEmpty()

                else -> {
                    currentConfig.selectedResidents.takeIf { it != 0 }?.let {
                        "$it "
                    }.orEmpty()
                }
            }

        // The same state object is published to the LiveData and the persisted states, and then
        // stored. The extracted value is recomputed only after that.
        yearlyConsumptionState.value = currentConfig
        consumptionStates.yearlyConsumptionState = currentConfig
        storeConsumptionDataInSharedPreferences(consumptionStates)
        updateExtractedConsumption()
    }

    private fun updateExtractedConsumption() {
        // Nothing is recalculated until settings have been loaded, so the extracted value keeps
        // its previous state.
        settingsState.value?.let { settingFromDatabase ->

            val currentConfig = yearlyConsumptionState.value ?: YearlyConsumptionState()
            val extractedValue = extractedValueState.value ?: ExtractedValue()
            val dailyProfile = dailyProfileState.value ?: DailyProfileState()
            val electricityState = consumptionStates.electricityState
            val hasElectricityTariff =
                !electricityState.electricityTariff.isNaN() &&
                    electricityState.electricityTariff > 0
            val feedInState = consumptionStates.feedInState
            val hasFeedInTariff =
                !feedInState.feedInTariff.isNaN() &&
                    feedInState.feedInTariff > 0

            // In any mode other than KWH the yearly figure is derived from the settings tables and
            // is not taken from user input.
            if (currentConfig.yearlyConsumption != YearlyConsumption.KWH) {
                val additionalConsumerState = additionalConsumersState.value ?: AdditionalConsumersState()

                // The value is looked up by daily profile id and then by resident count. If either
                // match fails the base consumption becomes 0, which leaves the result invalid
                // unless additional consumers add to it.
                val calculatedConsumption =
                    settingFromDatabase.consumptionProfiles
                        .find { it.consumptionProfileId == dailyProfile.dailyProfileId }
                        ?.consumptionByResidents
                        ?.find { it.residentsCount == currentConfig.selectedResidents }
                        ?.consumption ?: 0

                // Only settings consumers whose ids are in the selected set are summed. A null
                // selection matches none, so the sum is 0.
                val consumptionOfAdditionalとUserおよびPlant =
                    settingFromDatabase
                        .additionalConsumers
                        .filter { additionalConsumerState.additionalConsumers?.contains(it.consumerId) == true }
                        .sumOf { it.consumption }

                val totalConsumption = calculatedConsumption + consumptionOfAdditionalとUserおよびPlant

                // A result is valid only with a positive total and with both tariffs positive and
                // not NaN. Otherwise the value is reset to 0, so a stale figure never survives.
                if (totalConsumption > 0 && hasElectricityTariff && hasFeedInTariff) {
                    extractedValue.valid = true
                    // The stored value is the consumption times 1000. For example, 3500 becomes
                    // 3500000. sendCalculationData divides by 1000 again.
                    extractedValue.value = totalConsumption * 1000
                } else {
                    extractedValue.valid = false
                    extractedValue.value = 0
                }
            } else {
                // A kWh entry of zero or below counts as no input.
                val userInputConsumption = currentConfig.yearlyConsumptionKwh.takeIf { it > 0 }
                if (userInputConsumption != null) {
                    // In KWH mode the value is kept even when validity fails, but validity also
                    // needs a non-empty daily profile id. The other branch has no such check.
                    extractedValue.valid = dailyProfile.dailyProfileId.isNullOrEmpty().not() &&
                        hasElectricityTariff &&
                        hasFeedInTariff
                    extractedValue.value = userInputConsumption * 1000
                } else {
                    extractedValue.valid = false
                    extractedValue.value = 0
                }
            }

            extractedValueState.value = extractedValue
        }
    }

    fun sendCalculationData() {
        val selectedAdditionalConsumers: MutableList<PlanningProjectConsumer> = mutableListOf()
        // Selected ids with no matching settings consumer are dropped. If settings are not loaded,
        // no consumers are sent.
        additionalConsumersState.value?.additionalConsumers?.mapNotNull { id ->
            settingsState.value?.additionalConsumers?.firstOrNull { settingConsumer ->
                settingConsumer.consumerId == id
            }
        }?.forEach { consumer ->
            PlanningProjectConsumer(
                consumerId = consumer.consumerId,
                type = consumer.type,
            ).also {
                selectedAdditionalConsumers.add(it)
            }
        }
        val msg = extractedValueState.value?.value ?: 0
        viewModelScope.launch {
            val userId = getUserIdUseCase.execute()
            // Integer division undoes the factor of 1000 applied in updateExtractedConsumption.
            // Any remainder is lost.
            val yearlyConsumption = msg / 1000
            val dailyprofileId = dailyProfileState.value?.dailyProfileId.orEmpty()
            // The tariffs come from the LiveData fields here, not from consumptionStates as in
            // updateExtractedConsumption.
            val electricityTariff = electricityState.value?.electricityTariff ?: 0.0
            val feedInTariff = feedInState.value?.feedInTariff ?: 0.0
            val selfConsumptionTariff = settingsState.value?.tariffs?.selfConsumptionTariff ?: 0.0
            val consumptionDetails =
                ConsumptionDetails(
                    annualConsumption = yearlyConsumption.toDouble(),
                    feedInTariff = feedInTariff,
                    electricityTariff = electricityTariff,
                    selfConsumptionTariff = selfConsumptionTariff,
                    userId = userId,
                    consumptionProfileId = dailyprofileId,
                    additionalConsumers = selectedAdditionalConsumers,
                )
            // The block always produces Success(true) once send returns. An Error can only come
            // from withLoggingContext itself.
            val result: AppResult<Boolean> =
                dispatcherProvider().io().withLoggingContext {
                    sendCalculationUseCase.repository.send(consumptionDetails)
                    Success(true)
                }

            when (result) {
                is Success -> {
                    // The event carries no payload, so observers react only to its firing.
                    calculationSentEvent.value = null
                }

                is Error -> {
                    handleError(result)
                }
            }
        }
    }

    private fun storeConsumptionDataInSharedPreferences(configuration: ConsumptionStatesEntity) {
        viewModelScope.launch {
            val calculationResult: AppResult<Boolean> =
                dispatcherProvider()
                    .io()
                    .withLoggingContext {
                        storeConsumptionUseCase.repository.save(configuration)
                        Success(true)
                    }
            // A successful save needs no UI feedback.
            when (calculationResult) {
                is Success -> {
                }

                is Error -> {
                    handleError(calculationResult)
                }
            }
        }
    }
}
