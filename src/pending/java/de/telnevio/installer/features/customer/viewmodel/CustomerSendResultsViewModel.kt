package de.telnevio.installer.features.customer.viewmodel

import app.model.ConsumptionDetails
import app.model.CustomerContactEntity
import app.model.CustomerPlantLocationEntity
import app.model.CustomerRooftopEntity
import app.model.CustomerTemplateEntity
import app.model.PlanningGenerator
import app.model.PlanningOrientationDetails
import app.model.PlanningProjectAddress
import app.model.PlanningProjectConsumption
import app.model.PlanningProjectCustomer
import app.model.PlanningProjectCustomer.PlanningCustomerAddress
import app.model.PlanningProjectEntity
import app.model.PlanningRoofArea
import app.model.PlanningSubProject
import app.model.ProfitabilityCalculationResults2
import app.user.usecase.EnergyBalanceInteractor
import app.user.usecase.PlantDetailInteractor
import app.user.usecase.PlantStatusInteractor
import app.user.usecase.SendStatusUseCase
import app.user.usecase.UserPlantLoader
import app.user.usecase.UserProfileLoader
import app.user.usecase.CustomerRepository
import app.livedata.SingleLiveEvent
import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.ui.model.EmailReadyState
import app.ui.model.FirstState
import app.ui.model.ItemSerializer
import app.ui.model.ProjectCreationErrorState
import app.ui.model.ReadyState
import app.ui.model.SecondState
import app.ui.model.StateBase
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import de.telnevio.domain.login.GetUserIdUseCase
import de.telnevio.apps.android.core.Success
import java.util.Locale
import kotlinx.coroutines.launch

class CustomerSendResultsViewModel(
    private val contactRepository: UserProfileLoader,
    private val calculationRepository: UserPlantLoader,
    private val templateRepository: CustomerRepository,
    private val templateStorage: PlantDetailInteractor,
    private val projectRepository: EnergyBalanceInteractor,
    private val imageStorage: PlantStatusInteractor,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val cacheCleaner: SendStatusUseCase,
) : BaseViewModel() {
    var calculationResult: ProfitabilityCalculationResults2? = null
    var templates: List<CustomerTemplateEntity> = emptyList()
    val calculationState = SingleLiveEvent<ProfitabilityCalculationResults2>()
    val templatesState = SingleLiveEvent<List<CustomerTemplateEntity>>()
    val sendEvent = SingleLiveEvent<StateBase>()
    val uiState = SingleLiveEvent<ReadyState?>()
    var contact: CustomerContactEntity = CustomerContactEntity()
    val selectedTemplates = LinkedHashMap<CustomerTemplateEntity, Boolean>()
    val downloadedTemplates = ArrayList<Any>()

    fun createProject() {
        // Posted before any loading starts, so observers see it ahead of the success or error
        // state.
        sendEvent.value = FirstState
        viewModelScope.launch {
            val result = withLoggingContext(dispatcherProvider.io) {
                val userId = getUserIdUseCase.execute()
                val contactResult = projectRepository.contactSource.loadContact(userId)
                // Each failed load falls back to an empty entity carrying only the user id, so
                // project creation still goes ahead with blank fields rather than stopping.
                val contactLocalResult = if (contactResult is Success) contactResult.value else CustomerContactEntity(userId = userId)
                val plantDetailResult = projectRepository.plantLocationSource.loadPlantLocation(userId)
                val plantDetail = if (plantDetailResult is Success) plantDetailResult.value else CustomerPlantLocationEntity(userId = userId)
                val rooftopResult = projectRepository.rooftopSource.loadRooftops(userId)
                val rooftopDetails = if (rooftopResult is Success) rooftopResult.value else listOf(CustomerRooftopEntity(userId = userId))
                val consumptionDetailResult = projectRepository.consumptionSource.loadConsumption(userId)
                val consumptionDetails = if (consumptionDetailResult is Success) consumptionDetailResult.value else ConsumptionDetails(userId = userId)
                val generators = mutableListOf<PlanningGenerator>()
                rooftopDetails.forEach { rooftop ->
                    if (rooftop.angle.isNotEmpty() && rooftop.direction.isNotEmpty() && rooftop.space.isNotEmpty()) {
                        // Generators are named by the rooftop's 1-based position in the full list,
                        // so skipped rooftops leave gaps: if only rooftops 1 and 3 are complete,
                        // the names are "Dach 1" and "Dach 3". A non-numeric direction or angle
                        // becomes 0, and an unparsable space becomes null.
                        generators.add(PlanningGenerator(name = "Dach " + (rooftopDetails.indexOf(rooftop) + 1), orientation = PlanningOrientationDetails(rooftop.direction.toIntOrNull() ?: 0, rooftop.angle.toIntOrNull() ?: 0), roofAreas = listOf(PlanningRoofArea(rooftop.space.toFloatOrNull()))))
                    }
                }
                // A plant registered as owner info takes the contact's address
                val address = if (plantDetail.asOwnerInfo) {
                    // Coordinates that do not parse as numbers are sent as 0.0.
                    PlanningProjectAddress(countryCode = contactLocalResult.countryCode, province = contactLocalResult.state, city = contactLocalResult.town, postCode = contactLocalResult.zip, street = contactLocalResult.streetName, houseNumber = contactLocalResult.streetNumber, longitude = contactLocalResult.longitude.toDoubleOrNull() ?: 0.0, latitude = contactLocalResult.latitude.toDoubleOrNull() ?: 0.0)
                } else {
                    PlanningProjectAddress(countryCode = plantDetail.countryCode, province = plantDetail.state, city = plantDetail.town, postCode = plantDetail.zip, street = plantDetail.streetName, houseNumber = plantDetail.streetNumber, longitude = plantDetail.longitude.toDoubleOrNull() ?: 0.0, latitude = plantDetail.latitude.toDoubleOrNull() ?: 0.0)
                }
                // The project is named "first last" from the contact, takes its description from
                // the first rooftop's comments, and uses the device locale's language for the
                // customer.
                projectRepository.projectCreator.create(PlanningProjectEntity(name = contactLocalResult.firstName + " " + contactLocalResult.lastName, description = rooftopDetails[0].comments, address = address, subProjects = listOf(PlanningSubProject(generators)), consumption = PlanningProjectConsumption(consumptionDetails.annualConsumption.toInt(), consumptionDetails.consumptionProfileId, consumptionDetails.additionalConsumers), customer = PlanningProjectCustomer(gender = projectRepository.titleMapper.map(contactLocalResult.title), firstName = contactLocalResult.firstName, lastName = contactLocalResult.lastName, email = contactLocalResult.email, language = Locale.getDefault().language, phone = contactLocalResult.phone, address = PlanningCustomerAddress(countryCode = contactLocalResult.countryCode, province = contactLocalResult.state, city = contactLocalResult.town, postCode = contactLocalResult.zip, street = contactLocalResult.streetName, houseNumber = contactLocalResult.streetNumber))))
            }
            when (result) {
                is Success -> storeProjectImages(result.value)
                is Error -> {
                    // The message is chosen by the position of the error kind
                    sendEvent.value = ProjectCreationErrorState(when (result.error.ordinal) {
                        0, 2 -> secondaryDependency.value.networkErrorMessage()
                        4 -> secondaryDependency.value.accessDeniedMessage()
                        else -> secondaryDependency.value.genericErrorMessage()
                    })
                }
            }
        }
    }

    fun downloadTemplates() {
        uiState.value = ItemSerializer
        downloadedTemplates.clear()
        val selected = selectedTemplates.filterValues { it }.keys.toList()
        // With nothing selected, finish at once with the empty list so the state set above is
        // still followed by a result.
        if (selected.isEmpty()) {
            finishDownload(downloadedTemplates)
            return
        }
        // Counts the downloads still outstanding. Each coroutine resumes on the view model's main
        // scope after the IO call, so the decrement and the zero check run there, and only the
        // last success calls finishDownload.
        var remaining = selected.size
        selected.forEach { template ->
            viewModelScope.launch {
                val result = withLoggingContext(dispatcherProvider.io) {
                    templateStorage.source.download(template)
                }
                if (result is Success) {
                    downloadedTemplates.add(result.value)
                    remaining--
                    if (remaining == 0) finishDownload(downloadedTemplates)
                } else if (result is Error) {
                    downloadedTemplates.clear()
                    finishDownload(downloadedTemplates)
                }
            }
        }
    }

    fun initData() {
        viewModelScope.launch {
            val contactResult = withLoggingContext(dispatcherProvider.io) {
                contactRepository.getContact(getUserIdUseCase.execute())
            }
            // On failure the contact keeps its previous value, which starts as an empty entity.
            if (contactResult is Success) contact = contactResult.value
            val calculation = withLoggingContext(dispatcherProvider.io) {
                calculationRepository.getCalculation(getUserIdUseCase.execute(), false)
            }
            if (calculation is Success) {
                calculationResult = calculation.value
                calculationState.value = calculation.value
            }
            val templatesResult = withLoggingContext(dispatcherProvider.io) {
                // A failed template load is turned into an empty list, so the check below always
                // succeeds and observers always receive a list.
                templateRepository.templateSource.load().let { if (it is Success) it else Success(emptyList()) }
            }
            if (templatesResult is Success) {
                templates = templatesResult.value
                templatesState.value = templatesResult.value
            }
        }
    }

    fun finishDownload(list: ArrayList<Any>) {
        viewModelScope.launch {
            withLoggingContext(dispatcherProvider.io) {
                cacheCleaner.clearCache()
            }
        }
        val result = calculationResult
        // Cache clearing is launched in the background and is not awaited before the state is
        // posted. Without a calculation result, null is posted instead of an email state, even
        // when downloads succeeded.
        uiState.value = if (result != null) EmailReadyState(contact, result, list) else null
    }

    private fun storeProjectImages(planningId: String) {
        viewModelScope.launch {
            val result = withLoggingContext(dispatcherProvider.io) {
                val imagesResult = imageStorage.source.loadImages()
                if (imagesResult is Success) {
                    val images = imagesResult.value
                    Success(images.map { image ->
                        val urlResult = imageStorage.uploader.upload(planningId, image)
                        // A failed upload gives an empty string in place of its URL, so one
                        // failing image does not fail the whole step.
                        if (urlResult is Success) urlResult.value else ""
                    })
                } else imagesResult
            }
            // SecondState follows only a successful image load. A failed load reports an error
            // even though the project was already created.
            if (result is Success) sendEvent.value = SecondState
            else if (result is Error) sendEvent.value = ProjectCreationErrorState("something went wrong")
        }
    }
}
