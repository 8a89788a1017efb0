/*
 * Loads the GMS configuration and reduces it to its cloud-enabled flag. A locally chosen value can
 * override that flag, and the result is exposed as screen state along with the sheet state and the
 * submit progress. Loading starts on first collection with a false argument, and each retry click
 * emits true, which restarts the load. Every loaded result also updates the sheet: an error shows
 * the load-failure sheet, and any other result hides it.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro

import externalapi.EvreTroInteractors as ExternalApiAccessInteractors
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import app.apierror.Resource
import app.navigation2.ScreenNavigator2
import app.sheet.SheetStateHolder
import submit.SubmittableFactory
import de.telnevio.apps.android.core.SubmittableImpl
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import externalapi.EvreTroContentState
import externalapi.EvreTroUiState
import gms.GmsConfigurationInteractor as GmsConfigUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class EvreTroViewModel(
    val sheetNavigator: SheetStateHolder,
    val bottomSheetManager: SheetStateHandler,
    val failureNavigator: ScreenNavigator2,
    private val smaCloudUseCase: GmsConfigUseCase,
    val settingsRepository: ExternalApiAccessInteractors,
) : ViewModel() {

    // Emits true to reload the configuration after a failure
    private val retryTrigger = MutableSharedFlow<Boolean>()

    // Locally chosen value that overrides the loaded one while set
    val smaCloudEnabledState = MutableStateFlow<Boolean?>(null)

    /**
     * The override replaces the loaded value only in some states. For Loading, Error and Empty it
     * applies only when the loaded value is non-null, so Loading(null) stays Loading(null) even
     * with an override of true. For Success it wins outright: Success(false) with an override of
     * true becomes Success(true), and Success(null) with an override becomes Success of the
     * override.
     */
    private val resourceFlow = combine(
        retryTrigger
            .onStart { emit(false) }
            .flatMapLatest {
                // flatMapLatest cancels the previous load when a new trigger arrives. The argument
                // is false for the initial load and true for each retry.
                smaCloudUseCase.getGmsConfig(it)
            }
            .map { resource ->
                when (resource) {
                    is Resource.Loading -> Resource.Loading(resource.value?.smaCloudEnabled)
                    is Resource.Error -> Resource.Error(
                        reason = resource.reason,
                        value = resource.value?.smaCloudEnabled,
                        throwable = resource.throwable
                    )

                    is Resource.Empty -> Resource.Empty(resource.value?.smaCloudEnabled)
                    is Resource.Success -> Resource.Success(resource.value?.smaCloudEnabled)
                }
            }
            .onEach { latestResource ->
                when (latestResource) {
                    is Resource.Error -> sheetNavigator.setSheetState(SheetState.SheetErrorState.GetGmsCoreConfigFailed)
                    else -> sheetNavigator.setSheetState(SheetState.Hidden)
                }
            },
        smaCloudEnabledState
    ) { resource, setModified ->
        when (resource) {
            is Resource.Loading -> Resource.Loading(resource.value?.let { setModified ?: it })
            is Resource.Error -> Resource.Error(
                reason = resource.reason,
                value = resource.value?.let { setModified ?: it },
                throwable = resource.throwable
            )

            is Resource.Empty -> Resource.Empty(resource.value?.let { setModified ?: it })
            is Resource.Success -> Resource.Success(setModified ?: resource.value)
        }
    }

    /**
     * Only non-null flag values reach the submittable, so resource states whose value is null are
     * filtered out before it sees them.
     */
    val submittable = SubmittableFactory.create<Boolean>(
        this,
        resourceFlow.mapNotNull { it.value },
        EvreTroSetCloudEnabledHandler(this)
    )

    /**
     * Error and Empty map to the error content, and so does Success with a null value.
     * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
     * leaves. Until the first combined value arrives, collectors see Loading with a hidden sheet.
     */
    val uiState: StateFlow<EvreTroUiState> = combine(
        resourceFlow,
        submittable.state,
        sheetNavigator.state,
    ) { resource, submittableState, sheetState ->
        val contentState = when (resource) {
            is Resource.Loading -> EvreTroContentState.Loading
            is Resource.Error, is Resource.Empty -> EvreTroContentState.Error
            is Resource.Success -> resource.value?.let {
                // isLoading follows the submittable's state, not the configuration load, so the
                // content stays shown while the submittable is in progress.
                EvreTroContentState.EvreTroDataContentState(
                    isLoading = submittableState is DataState.Loading,
                    isSmaCloudEnabled = it
                )
            } ?: EvreTroContentState.Error
        }

        EvreTroUiState(
            contentState = contentState,
            sheetState = sheetState
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = EvreTroUiState(
            contentState = EvreTroContentState.Loading,
            sheetState = SheetState.Hidden
        )
    )

    /**
     * Error shows the set-failure sheet, Loading hides any sheet, and Success navigates to the
     * overview screen through failureNavigator. Empty changes nothing.
     */
    fun handleSetIsSmaCloudEnabledResult(result: Resource<*>) {
        when (result) {
            is Resource.Error -> sheetNavigator.setSheetState(SheetState.SheetErrorState.SetEvreTroFailed)
            is Resource.Loading -> sheetNavigator.setSheetState(SheetState.Hidden)
            is Resource.Success -> failureNavigator.showOverviewScreen()
            is Resource.Empty -> Unit
        }
    }

    fun onGetGmsCoreFailedRetryClick() {
        viewModelScope.launch {
            // retryTrigger has no replay or buffer. If nothing is collecting resourceFlow when
            // this emits, the retry is dropped.
            retryTrigger.emit(true)
        }
    }
}
