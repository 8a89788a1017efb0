package de.telnevio.installer.features.customer.viewmodel

import androidx.lifecycle.MutableLiveData
import de.telnevio.domain.customer.entity.AdditionalConsumersState
import de.telnevio.domain.customer.entity.ConsumptionDetails
import de.telnevio.domain.customer.entity.ConsumptionStatesEntity
import de.telnevio.domain.customer.entity.DailyProfileState
import de.telnevio.domain.customer.entity.ElectricityState
import de.telnevio.domain.customer.entity.FeedInState
import de.telnevio.domain.customer.entity.PlanningProjectConsumer
import de.telnevio.domain.customer.entity.SettingsEntity
import de.telnevio.domain.customer.entity.YearlyConsumption
import de.telnevio.domain.customer.entity.YearlyConsumptionState
import de.telnevio.domain.customer.interactor.DeleteConsumptionUIDataUseCase
import de.telnevio.domain.customer.interactor.GetConsDataInSharedPrefsUseCase
import de.telnevio.domain.customer.interactor.SaveConsumptionDetailsUseCase
import de.telnevio.domain.customer.interactor.StoreConsDataInSharedPrefsUseCase
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel.DataStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The consumption step of the customer creation (as the Koin definition
 * CustomerCreationConsumptionViewModelDefinition builds it): the daily profile, the yearly
 * consumption (by the number of persons, from the chosen profile's table, or in kWh), the
 * additional consumers and the electricity and feed-in tariffs. The form's state is kept in the
 * consumption preferences as it is edited (so the step shows it again); [load] stores the
 * consumption details in the installer database for the profitability calculation and then
 * raises [events], on which the results open.
 */
class CustomerCreationConsumptionViewModel(
    private val getCachedUsernameUseCase: GetCachedUsernameUseCase,
    private val saveConsumptionDetailsUseCase: SaveConsumptionDetailsUseCase,
    private val storeConsDataInSharedPrefsUseCase: StoreConsDataInSharedPrefsUseCase,
    private val getConsDataInSharedPrefsUseCase: GetConsDataInSharedPrefsUseCase,
    private val deleteConsumptionUIDataUseCase: DeleteConsumptionUIDataUseCase,
) : BaseViewModel() {

    /** The stored form, section by section, as the fragment reads it when its view is created. */
    class StoredValues(val states: ConsumptionStatesEntity) {
        val dailyProfile: DailyProfileState get() = states.dailyProfileState
        val yearlyConsumption: YearlyConsumptionState get() = states.yearlyConsumptionState
        val additionalConsumers: AdditionalConsumersState get() = states.additionalConsumersState
        val electricity: ElectricityState get() = states.electricityState
        val feedIn: FeedInState get() = states.feedInState
    }

    val settingsLiveData = MutableLiveData<SettingsEntity>()
    val dailyProfileState = MutableLiveData<DailyProfileState>()
    val dailyProfileLiveData: MutableLiveData<DailyProfileState> get() = dailyProfileState
    val yearlyConsumptionState = MutableLiveData<YearlyConsumptionState>()
    val additionalConsumersState = MutableLiveData<AdditionalConsumersState>()
    val electricityState = MutableLiveData<ElectricityState>()
    val feedInState = MutableLiveData<FeedInState>()

    /** The daily profile to check (its radio button's tag). */
    val messageEvent = MutableLiveData<String?>()
    /** The yearly consumption in kWh as the input shows it. */
    val consumptionKwhText = MutableLiveData<String>()
    /** Whether the form is complete (the calculation can start). */
    val consumptionState = MutableLiveData<DataStatus>()
    /** Raised once the consumption details are stored: the results may open. */
    val events = SingleLiveEvent<Any?>()

    var consumptionStates = ConsumptionStatesEntity()
    var currentValues = StoredValues(consumptionStates)
    var selectedProfileId: String? = null
    val selectedDailyProfileId: String? get() = selectedProfileId ?: consumptionStates.dailyProfileState.dailyProfileId

    private val userId: String get() = getCachedUsernameUseCase.username ?: ""

    /** The form as it was last kept; it becomes the form being edited. */
    fun storedValues(): StoredValues {
        consumptionStates = getConsDataInSharedPrefsUseCase.build()
        selectedProfileId = consumptionStates.dailyProfileState.dailyProfileId
        checkForm()
        return StoredValues(consumptionStates)
    }

    fun updateConsumptionStates(states: ConsumptionStatesEntity) {
        consumptionStates = states
        addDisposable(storeConsDataInSharedPrefsUseCase.build(states).subscribeOn(Schedulers.single()).subscribe({}, {}))
    }

    /** The persons or kWh mode of the yearly consumption. */
    fun updateYearlyConsumptionType(type: YearlyConsumption) {
        val state = consumptionStates.yearlyConsumptionState
        if (state.yearlyConsumption == type) return
        state.yearlyConsumption = type
        publishYearly(state)
    }

    /** The number of persons in the household (PERSONS mode). */
    fun updateResidents(residents: Int) {
        val state = consumptionStates.yearlyConsumptionState
        state.selectedResidents = residents
        state.yearlyConsumptionHint = residents.toString()
        publishYearly(state)
    }

    /** The yearly consumption in kWh (kWh mode), as typed. */
    fun updateYearlyConsumptionKwh(text: String) {
        val state = consumptionStates.yearlyConsumptionState
        state.yearlyConsumptionKwh = text.toIntOrNull() ?: 0
        publishYearly(state)
    }

    private fun publishYearly(state: YearlyConsumptionState) {
        yearlyConsumptionState.value = state
        updateConsumptionStates(consumptionStates)
        checkForm()
    }

    /** An additional consumer (by its id) ticked or not. */
    fun updateAdditionalConsumer(consumerId: String, isChecked: Boolean) {
        val state = consumptionStates.additionalConsumersState
        if (isChecked) state.additionalConsumers.add(consumerId) else state.additionalConsumers.remove(consumerId)
        val names = settingsLiveData.value?.additionalConsumers.orEmpty()
            .filter { it.consumerId in state.additionalConsumers }.map { it.name }
        state.additionalConsumersHint = names.joinToString(", ")
        additionalConsumersState.value = state
        updateConsumptionStates(consumptionStates)
    }

    /** The electricity tariff per kWh; NaN when none is entered. */
    fun updateElectricityTariff(tariff: Double) {
        consumptionStates.electricityState.electricityTariff = tariff
        updateConsumptionStates(consumptionStates)
        checkForm()
    }

    /** The feed-in tariff per kWh; NaN when none is entered. */
    fun updateFeedInTariff(tariff: Double) {
        consumptionStates.feedInState.feedInTariff = tariff
        updateConsumptionStates(consumptionStates)
        checkForm()
    }

    /** Publishes the form's completeness again (after an edit). */
    fun refresh() {
        checkForm()
    }

    /**
     * The yearly consumption in kWh: the profile's value for the persons with the ticked additional
     * consumers' consumption added, or the kWh typed.
     */
    fun annualConsumption(): Double {
        val yearly = consumptionStates.yearlyConsumptionState
        return if (yearly.yearlyConsumption == YearlyConsumption.PERSONS) {
            val profile = settingsLiveData.value?.consumptionProfiles?.firstOrNull { it.consumptionProfileId == selectedDailyProfileId }
            (profile?.consumptionByResidents?.firstOrNull { it.residentsCount == yearly.selectedResidents }?.consumption?.toDouble() ?: 0.0) +
                settingsLiveData.value?.additionalConsumers.orEmpty().filter { it.consumerId in consumptionStates.additionalConsumersState.additionalConsumers }.sumOf { it.consumption }
        } else {
            yearly.yearlyConsumptionKwh.toDouble()
        }
    }

    /** Complete: a daily profile, a yearly consumption above zero and both tariffs. */
    fun checkForm() {
        val filled = selectedDailyProfileId != null && annualConsumption() > 0 &&
            !consumptionStates.electricityState.electricityTariff.isNaN() &&
            !consumptionStates.feedInState.feedInTariff.isNaN()
        consumptionState.value = if (filled) DataStatus.FILLED else DataStatus.UNFILLED
    }

    /**
     * Stores the consumption details for the calculation (under the signed-in installer's name):
     * the yearly consumption, the profile, the ticked additional consumers and the tariffs (the
     * self-consumption tariff from the planning settings), then raises [events].
     */
    fun load() {
        val settings = settingsLiveData.value ?: SettingsEntity.NO_SETTINGS
        val ticked = consumptionStates.additionalConsumersState.additionalConsumers
        val details = ConsumptionDetails(
            userId = userId,
            additionalConsumers = settings.additionalConsumers.filter { it.consumerId in ticked }
                .map { PlanningProjectConsumer(it.consumerId, it.type) },
            annualConsumption = annualConsumption(),
            consumptionProfileId = selectedDailyProfileId.orEmpty(),
            feedInTariff = consumptionStates.feedInState.feedInTariff,
            electricityTariff = consumptionStates.electricityState.electricityTariff,
            selfConsumptionTariff = settings.tariffs.selfConsumptionTariff
        )
        addDisposable(
            saveConsumptionDetailsUseCase.build(details)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ events.call() }, {})
        )
    }

    /** A new project: the kept form is deleted. */
    fun clearData() {
        addDisposable(deleteConsumptionUIDataUseCase.build().subscribeOn(Schedulers.single()).subscribe({}, {}))
        consumptionStates = ConsumptionStatesEntity()
        selectedProfileId = null
        checkForm()
    }
}
