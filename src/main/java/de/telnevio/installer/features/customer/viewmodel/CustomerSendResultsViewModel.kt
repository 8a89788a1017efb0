package de.telnevio.installer.features.customer.viewmodel

import androidx.lifecycle.MutableLiveData
import de.telnevio.domain.customer.entity.CustomerContactEntity
import de.telnevio.domain.customer.entity.CustomerTemplateEntity
import de.telnevio.domain.customer.entity.ProfitabilityCalculationResults
import de.telnevio.domain.customer.interactor.CreatePlanningProjectUseCase
import de.telnevio.domain.customer.interactor.DeleteProjectPlanningDataUseCase
import de.telnevio.domain.customer.interactor.DownloadCustomerTemplatesUseCase
import de.telnevio.domain.customer.interactor.GetCustomerCalculationDataUseCase
import de.telnevio.domain.customer.interactor.GetCustomerContactUseCase
import de.telnevio.domain.customer.interactor.GetCustomerTemplatesUseCase
import de.telnevio.domain.customer.interactor.StorePlanningProjectImagesUseCase
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Sends the sales planning results to the customer: the planning project is created at the planning
 * service with the roof photos, and the comparison of the plant with and without storage and the
 * templates the installer checks, downloaded from the planning service, are attached to an e-mail
 * to the customer's address; then the customer's planning data kept on the device is deleted.
 */
class CustomerSendResultsViewModel(
    private val getCustomerContactUseCase: GetCustomerContactUseCase,
    private val getCustomerCalculationDataUseCase: GetCustomerCalculationDataUseCase,
    private val getCustomerTemplatesUseCase: GetCustomerTemplatesUseCase,
    private val downloadCustomerTemplatesUseCase: DownloadCustomerTemplatesUseCase,
    private val createPlanningProjectUseCase: CreatePlanningProjectUseCase,
    private val storePlanningProjectImagesUseCase: StorePlanningProjectImagesUseCase,
    private val getCachedUsernameUseCase: GetCachedUsernameUseCase,
    private val cacheCleaner: DeleteProjectPlanningDataUseCase,
) : BaseViewModel() {
    var calculationResult: ProfitabilityCalculationResults? = null
    var templates: List<CustomerTemplateEntity> = emptyList()
    val calculationState = MutableLiveData<ProfitabilityCalculationResults>()
    val templatesState = MutableLiveData<List<CustomerTemplateEntity>>()
    val sendingState = MutableLiveData<Boolean>()
    val emailEvent = SingleLiveEvent<ResultsEmail>()
    val errorEvent = SingleLiveEvent<Throwable>()
    var contact: CustomerContactEntity = CustomerContactEntity()
    val selectedTemplates = LinkedHashMap<CustomerTemplateEntity, Boolean>()

    /** The templates' check states as the list's check boxes record them. */
    val checkedStates: MutableMap<CustomerTemplateEntity, Boolean> get() = selectedTemplates

    private val userId: String get() = getCachedUsernameUseCase.username ?: ""

    init {
        initData()
    }

    fun initData() {
        addDisposable(
            getCustomerContactUseCase.build(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contact = it }, { errorEvent.value = it })
        )
        // The results screen has just calculated, so the cached results are taken.
        addDisposable(
            getCustomerCalculationDataUseCase.build(userId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    calculationResult = it
                    calculationState.value = it
                }, { errorEvent.value = it })
        )
        addDisposable(
            getCustomerTemplatesUseCase.build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    templates = it
                    templatesState.value = it
                }, { errorEvent.value = it })
        )
    }

    /**
     * Creates the customer's planning project at the planning service with its photos, downloads
     * the checked templates, then hands the e-mail to the screen (without templates when a download
     * fails).
     */
    fun sendResults() {
        val selected = selectedTemplates.filterValues { it }.keys.toList()
        sendingState.value = true
        addDisposable(
            createPlanningProjectUseCase.build(userId)
                .flatMap { planningId -> storePlanningProjectImagesUseCase.build(planningId) }
                // A failed download sends the e-mail without templates.
                .flatMap { Observable.fromIterable(selected).concatMap { template -> downloadCustomerTemplatesUseCase.build(template) }.toList().onErrorReturnItem(emptyList()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ files -> finishDownload(files) }, {
                    sendingState.value = false
                    errorEvent.value = it
                })
        )
    }

    fun finishDownload(files: List<File>) {
        sendingState.value = false
        val result = calculationResult ?: run {
            errorEvent.value = IllegalStateException("Calculation results are not available")
            return
        }
        // Sent: the planning data kept on the device is deleted in the background, not awaited.
        addDisposable(cacheCleaner.build().subscribeOn(Schedulers.io()).subscribe({}, {}))
        emailEvent.value = ResultsEmail(contact, result, files)
    }

    /** What the results e-mail carries: the recipient, the calculation and the template files. */
    data class ResultsEmail(
        val contact: CustomerContactEntity,
        val calculation: ProfitabilityCalculationResults,
        val attachments: List<File>
    )
}
