package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.Resource
import apierror.SubmissionState
import app.apierror.mapToUnit
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveEnrichedDevicesUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.SetDevicesUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.device.FeatureChecks
import devicemapping.toDeviceList
import domain.features.SupportedFeatures
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import passwordrules.PasswordRuleChecker
import passwordstate.PasswordFormState
import passwordstate.PasswordScreenUiState
import app.devicemanager.password.DevicesPasswordRegistration
import config.SessionHolder
import settings.AppSettings
import settings.DevicePasswordSettings
import app.sheet.SheetStateHolder
import app.submittable.SubmittableFactory
import supportedfeatures.SupportedFeaturesProvider
import tracking.EventTracker
import tracking.TrackingEvent

/**
 * Devices whose ids are in removedDevicesIds are never sent for password registration.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DeviceManagerPasswordViewModel(
    private val removedDevicesIds: Set<String>,
    private val eventTracker: EventTracker,
    private val bottomSheetController: SheetStateHolder,
    private val bottomSheetHolder: SheetStateHandler,
    private val passwordValidator: PasswordRuleChecker,
    private val deviceInteractor: SetDevicesUseCase,
    private val appSettings: AppSettings,
    private val devicePasswordSettings: DevicePasswordSettings,
    observeEnrichedDevices: ObserveEnrichedDevicesUseCase,
    sessionHolder: SessionHolder,
    private val supportedFeaturesProvider: SupportedFeaturesProvider,
) : ViewModel() {
    /**
     * A preset password fills both password and confirmation, and its rules are checked at once so
     * the form starts validated; without one the form starts empty.
     */
    private val _passwordUiState = MutableStateFlow(
        appSettings.value.presetPassword()?.let { presetPassword ->
            PasswordFormState(
                password = presetPassword,
                confirmation = presetPassword,
                rules = passwordValidator.validatePassword(presetPassword, presetPassword)
            )
        } ?: PasswordFormState()
    )
    /**
     * Only password changes reach the registration; edits to the confirmation alone do not start a
     * new submission.
     */
    private val passwordEdits = _passwordUiState.map { it.password }.distinctUntilChanged()

    // Devices the user removed are left out of the registration.
    private val _devicePasswordRegistrationFlow =
        combine(observeEnrichedDevices.execute(), passwordEdits) { devicesResource, password ->
            devicesResource.dataOrNull()?.let { enrichedDevices ->
                DevicesPasswordRegistration(
                    password,
                    enrichedDevices.copy(
                        devices = enrichedDevices.devices.filter { it.device.id !in removedDevicesIds }
                    ).toDeviceList()
                )
            }
        }.filterNotNull()
            .distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Each distinct registration (password plus remaining device list) triggers a submission; an
     * unchanged password and device list does not submit again.
     */
    val registerDevicesWithPasswordSubmittable = SubmittableFactory.create(
        scope = this,
        triggerFlow = _devicePasswordRegistrationFlow.distinctUntilChanged { old, new ->
            old.password == new.password && old.deviceList == new.deviceList
        },
        action = { registration ->
            deviceInteractor.registerWithPassword(registration)
                .flatMapLatest { registrationResult ->
                    when (registrationResult) {
                        is Resource.Empty, is Resource.Loading -> flowOf(registrationResult)

                        is Resource.Error -> {
                            // A registration failure shows its own error sheet; nothing is saved
                            // or tracked in that case.
                            bottomSheetController.setSheetState(SheetState.Error.RegistrationFailed)
                            flowOf(registrationResult)
                        }

                        is Resource.Success -> supportedFeaturesProvider.repository.observeSupportedFeatures()
                            .flatMapLatest { featuresResource ->
                                when (featuresResource) {
                                    is Resource.Empty, is Resource.Loading -> Unit

                                    is Resource.Error -> {
                                        // The sheet is hidden before the error state is set, so
                                        // the error sheet replaces whatever sheet was open instead
                                        // of being closed again.
                                        closeBottomSheet()
                                        bottomSheetController.setSheetState(SheetState.Error.FeaturesLoadingFailed)
                                    }

                                    is Resource.Success -> {
                                        // The password is saved only after registration succeeded
                                        // and supported features loaded; a failed features load
                                        // leaves it unsaved.
                                        devicePasswordSettings.repository.saveDevicePassword(registration.password)
                                        trackDevicePasswordSet(featuresResource.data)
                                    }
                                }
                                // Every features result is passed on, so Loading and Error map to
                                // Unit like Success and the submission state follows the features
                                // load.
                                flowOf(featuresResource)
                            }
                    }
                }
                .map { it.mapToUnit() }
        }
    )

    // Any submission state other than idle closes the bottom sheet.
    private val _registerDevicesFlow = registerDevicesWithPasswordSubmittable.state.onEach { submissionState ->
        when (submissionState) {
            is SubmissionState.Idle -> Unit
            is SubmissionState.Submitting,
            is SubmissionState.Failed,
            is SubmissionState.Invalid,
            is SubmissionState.Succeeded -> closeBottomSheet()
        }
    }

    /**
     * The submission flow is combined here so its onEach side effect runs only while the UI state
     * has subscribers.
     */
    val uiState: StateFlow<PasswordScreenUiState> =
        combine(
            bottomSheetController.sheetState,
            _passwordUiState,
            _registerDevicesFlow
        ) { sheetState, passwordState, submissionState ->
            PasswordScreenUiState(
                passwordState.copy(isSubmitting = submissionState is SubmissionState.Submitting),
                sheetState
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            PasswordScreenUiState(PasswordFormState(), SheetState.Hidden)
        )

    /**
     * The tracked event depends only on whether the loaded features pass the feature check.
     */
    private fun trackDevicePasswordSet(supportedFeatures: SupportedFeatures) {
        if (FeatureChecks.isFeatureSupported(supportedFeatures)) {
            eventTracker.track(TrackingEvent.DevicePasswordSet.FeatureSupported)
        } else {
            eventTracker.track(TrackingEvent.DevicePasswordSet.FeatureNotSupported)
        }
    }

    /**
     * Also used after registration steps, since any non-idle submission state hides the sheet.
     */
    fun closeBottomSheet() {
        bottomSheetController.setSheetState(SheetState.Hidden)
    }
}
