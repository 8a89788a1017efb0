package de.telnevio.installer.features.customer.viewmodel

import de.telnevio.domain.base.exception.InstallerAppException
import de.telnevio.domain.customer.entity.ProfitabilityCalculationResults
import de.telnevio.domain.customer.interactor.GetCustomerCalculationDataUseCase
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.installer.base.presentation.view.model.ObservableResource
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import de.telnevio.installer.features.customer.uimodel.ProfitabilityCalculationResultUI
import de.telnevio.installer.features.customer.uimodel.mapper.map
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DisplaySalesSupportResultsViewModel(
    private val getCustomerCalculationDataUseCase: GetCustomerCalculationDataUseCase,
    private val getCachedUsernameUseCase: GetCachedUsernameUseCase,
) : BaseViewModel() {

    enum class BatteryState { BATTERY_AVAILABLE, BATTERY_NOT_AVAILABLE }

    /** The results of the selected tab, with the loading flag and the failure of the request. */
    val calculation = ObservableResource<ProfitabilityCalculationResultUI>()

    private var calculations: ProfitabilityCalculationResults? = null
    private var batteryState = BatteryState.BATTERY_AVAILABLE

    init {
        getCalculation()
    }

    /**
     * The calculation of the customer being planned (stored under the signed-in user's name), asked
     * anew of the planning service, as the consumption step may have changed since the last one.
     */
    fun getCalculation() {
        calculation.loading.value = true
        addDisposable(
            getCustomerCalculationDataUseCase.build(getCachedUsernameUseCase.username ?: "", true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ results ->
                    calculations = results
                    calculation.loading.value = false
                    postCalculation()
                }, { throwable ->
                    calculation.loading.value = false
                    calculation.error.value = throwable as? InstallerAppException
                        ?: InstallerAppException(InstallerAppException.Kind.UNEXPECTED, throwable.message)
                })
        )
    }

    /** BATTERY_AVAILABLE shows the plant with storage, BATTERY_NOT_AVAILABLE the plant without. */
    fun onTabChanged(state: BatteryState) {
        batteryState = state
        postCalculation()
    }

    private fun postCalculation() {
        val results = calculations ?: return
        calculation.value = when (batteryState) {
            BatteryState.BATTERY_AVAILABLE -> results.pvPlantStorage.map()
            BatteryState.BATTERY_NOT_AVAILABLE -> results.pvPlant.map()
        }
    }
}
