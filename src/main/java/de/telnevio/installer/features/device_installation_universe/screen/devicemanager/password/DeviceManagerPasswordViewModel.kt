/*
 * Drives a screen where the user enters a password for the devices being installed and sends it to
 * them. The form state holds the password. Each distinct password, paired with the latest enriched
 * devices, becomes a registration that the submittable sends through the set-devices use case. A
 * failed send shows a warning sheet. A successful one reads the supported features, then either
 * saves the password and opens one of two portal-service screens, or shows a features error sheet.
 * The submission state in turn closes the sheet and marks the form as submitting, and both feed
 * the single UI state the screen collects.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.Resource
import app.apierror.DataState as SubmissionState
import app.apierror.mapToUnit
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveEnrichedDevicesUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.SetDevicesUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.execute
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.device.FeatureChecks
import app.devicelist.toDeviceList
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
import app.holder2.ConnectionHolder
import app.holder2.StatusHolder
import app.sheet.SheetStateHolder
import submit.SubmittableFactory
import app.session3.LocalDeviceTracker
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute

/**
 * Holds the password form, the derived registration stream and the sheet state. removedDevicesIds
 * is fixed for the view model's life and is applied to every device list it builds.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DeviceManagerPasswordViewModel(
    private val removedDevicesIds: Set<String>,
    private val eventTracker: ScreenNavigator2,
    private val bottomSheetController: SheetStateHolder,
    internal val bottomSheetHolder: SheetStateHandler,
    internal val passwordValidator: PasswordRuleChecker,
    private val deviceInteractor: SetDevicesUseCase,
    private val appSettings: ConnectionHolder,
    private val devicePasswordSettings: StatusHolder,
    observeEnrichedDevices: ObserveEnrichedDevicesUseCase,
    sessionHolder: SessionHolder,
    private val supportedFeaturesProvider: LocalDeviceTracker,
) : ViewModel() {
    /**
     * Starts filled when the connection settings carry a preset password. That password goes into
     * both the password and the confirmation and is checked against itself, so the rule results
     * show at once. Otherwise the form starts empty.
     */
    internal val _passwordUiState = MutableStateFlow(
        appSettings.value.presetPassword()?.let { presetPassword ->
            PasswordFormState(
                password = presetPassword,
                confirmation = presetPassword,
                rules = passwordValidator.validatePassword(presetPassword, presetPassword)
            )
        } ?: PasswordFormState()
    )
    /**
     * Only changes to the password text pass through, so edits to the confirmation or changed rule
     * results never rebuild or resend a registration.
     */
    private val passwordEdits = _passwordUiState.map { it.password }.distinctUntilChanged()

    // Devices the user removed are left out of the registration.
    private val _devicePasswordRegistrationFlow =
        combine(observeEnrichedDevices.execute(), passwordEdits) { devicesResource, password ->
            devicesResource.value?.let { enrichedDevices ->
                DevicesPasswordRegistration(
                    password,
                    enrichedDevices.copy(
                        registeredDevices = enrichedDevices.discoveredDevices.filter { it.digitalTwinDevice.id !in removedDevicesIds }
                    ).toDeviceList()
                )
            }
        }.filterNotNull()
            .distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Each registration that passes the filter is handed to sender, whose flow of resources is
     * reduced to Unit, so the submission state carries only progress and outcome. For example, two
     * registrations with the same password whose device lists differ only in additionalProperties
     * count as equal, so the second is not sent.
     */
    internal val registerDevicesWithPasswordSubmittable = SubmittableFactory.create(
        scope = this,
        stateToSend = _devicePasswordRegistrationFlow.distinctUntilChanged { old, new ->
            // the driver properties are not sent; the device's own answer (its drivers now holding the
            // password) is no new registration and must not cancel the running one
            old.password == new.password &&
                old.deviceList.copy(additionalProperties = emptyMap()) == new.deviceList.copy(additionalProperties = emptyMap())
        },
        sender = { registration ->
            deviceInteractor.registerWithPassword(registration)
                .flatMapLatest { registrationResult ->
                    when (registrationResult) {
                        is Resource.Empty, is Resource.Loading -> flowOf(registrationResult)

                        is Resource.Error -> {
                            // The Error resource is passed on unchanged, so the submittable
                            // reports the failure while this warning stays visible.
                            bottomSheetController.setSheetState(SheetState.DeviceManagerPasswordSheet.SendPasswordFailedWarning)
                            flowOf(registrationResult)
                        }

                        is Resource.Success -> supportedFeaturesProvider.repository.observeSupportedFeatures()
                            .flatMapLatest { featuresResource ->
                                when (featuresResource) {
                                    is Resource.Empty, is Resource.Loading -> Unit

                                    is Resource.Error -> {
                                        // Hidden is set first and the error sheet second, so the
                                        // error sheet is the state left showing.
                                        closeBottomSheet()
                                        bottomSheetController.setSheetState(SheetState.DeviceManagerPasswordSheet.SupportedFeaturesError)
                                    }

                                    is Resource.Success -> {
                                        // Stores the password that was actually sent, which may
                                        // differ from the form if the user has typed since. This
                                        // save and the navigation run again on every further
                                        // Success the features flow emits.
                                        devicePasswordSettings.repository.saveDevicePassword(registration.password)
                                        trackDevicePasswordSet(featuresResource.value as SupportedFeatures)
                                    }
                                }
                                // Every features result, whether success or not, is passed on, so
                                // the submission state follows the features read rather than the
                                // registration alone.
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
            // a failed registration or features read has just shown its sheet (the submit's action)
            is SubmissionState.Idle, is SubmissionState.Error -> Unit
            is SubmissionState.Loading,
            is SubmissionState.Empty,
            is SubmissionState.Success -> closeBottomSheet()
        }
    }

    /**
     * The sheet closing in _registerDevicesFlow only runs while this flow is collected, because
     * that flow is one of its inputs. isSubmitting is true only during Loading. Until the inputs
     * have emitted, collectors see an empty form with the sheet hidden.
     */
    val uiState: StateFlow<PasswordScreenUiState> =
        combine(
            bottomSheetController.state,
            _passwordUiState,
            _registerDevicesFlow
        ) { sheetState, passwordState, submissionState ->
            PasswordScreenUiState(
                passwordState.copy(isSubmitting = submissionState is SubmissionState.Loading),
                sheetState
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            PasswordScreenUiState(PasswordFormState(), SheetState.Hidden)
        )

    /**
     * Opens the portal service permissions screen when the features allow portal or update, and
     * the guide screen otherwise. Despite its name, it acts only by navigating through
     * eventTracker.
     */
    private fun trackDevicePasswordSet(supportedFeatures: SupportedFeatures) {
        if (FeatureChecks.hasPortalOrUpdate(supportedFeatures)) {
            eventTracker.showScreen(UniverseNavigationRoute.PortalServiceRoute.PortalServicePermissionsScreen)
        } else {
            eventTracker.showScreen(UniverseNavigationRoute.PortalServiceRoute.PortalServiceGuideScreen)
        }
    }

    /**
     * Also called by the submission flow and by the features error branch, so the sheet can close
     * without any user action.
     */
    fun closeBottomSheet() {
        bottomSheetController.setSheetState(SheetState.Hidden)
    }
}
