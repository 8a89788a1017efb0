package de.telnevio.installer.features.customer.viewmodel

import de.telnevio.domain.customer.entity.SettingsEntity
import de.telnevio.domain.customer.interactor.DeleteProjectPlanningDataUseCase
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel.DataStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The customer creation screen's own decisions: whether the consumption step can open (it needs
 * the planning settings), and a new project, which first deletes the stored planning data.
 */
class CustomerCreationViewModel(
    private val deleteProjectPlanningDataUseCase: DeleteProjectPlanningDataUseCase
) : BaseViewModel() {

    val createNewProjectEvent = SingleLiveEvent<Any?>()
    val addConsumptionFragmentEvent = SingleLiveEvent<Any?>()
    val showSettingsAlertDialogEvent = SingleLiveEvent<Any?>()

    private var settings: SettingsEntity? = null
    var contactDataStatus = DataStatus.UNFILLED
    var pvPlantDataStatus = DataStatus.UNFILLED
    var consumptionDataStatus = DataStatus.UNFILLED

    fun setSettingsData(settings: SettingsEntity?) {
        this.settings = settings
    }

    fun updateContactDataStatus(status: DataStatus) {
        contactDataStatus = status
    }

    fun updatePvPlantDataStatus(status: DataStatus) {
        pvPlantDataStatus = status
    }

    fun updateConsumptionDataStatus(status: DataStatus) {
        consumptionDataStatus = status
    }

    /** The consumption step opens only with planning settings (profiles and tariffs) at hand. */
    fun onConsumptionTabClicked() {
        val current = settings
        if (current != null && current != SettingsEntity.NO_SETTINGS) {
            addConsumptionFragmentEvent.call()
        } else {
            showSettingsAlertDialogEvent.call()
        }
    }

    /** Deletes the stored contact, location, rooftops, images and consumption, then starts anew. */
    fun onCreateNewProjectButtonClicked() {
        addDisposable(
            deleteProjectPlanningDataUseCase.build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ createNewProjectEvent.call() }, { createNewProjectEvent.call() })
        )
    }
}
