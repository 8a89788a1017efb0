/*
 * Holds a locally editable service-permissions configuration and folds it, together with the
 * devices that support the PowerSelect feature, the loaded permissions, the submit state, the
 * submitting flag and the sheet state, into one UI state. A successful load of permissions
 * overwrites the local configuration. Submission runs through `submittable`, which gets the
 * configuration paired with the latest device list and a `SubmitPortalServicePermissions` action
 * built from the injected observer and this view model. Its state then decides whether loaded
 * content is shown as Valid or Invalid.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.portal.servicepermissions.GetPortalServicePermissionsUseCase
import de.telnevio.domain.device_installation_universe.interactor.portal.servicepermissions.SetPortalServicePermissionsUseCase as PortalServicePermissionsObserver
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.core.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.navigation2.ScreenNavigator2
import app.portal2.PortalServicePermissionsConfiguration
import app.portal2.PortalServicePermissionsItemState
import portalinput.PortalConfigWithSupportedDevices
import portalui.PortalServicePermissionsContent
import portalui.PortalServicePermissionsUiState
import app.apierror.Resource
import resource.SubmitState
import app.sheet.SheetStateHolder
import submission.submittable

class PortalServicePermissionsViewModel(
    val screenNavigator: ScreenNavigator2,
    val sheetStateHolder: SheetStateHolder,
    val sheetStateHandler: SheetStateHandler,
    getPortalServicePermissionsUseCase: GetPortalServicePermissionsUseCase,
    portalServicePermissionsObserver: PortalServicePermissionsObserver,
    observeDevicesForSupportedFeatureUseCase: ObserveDevicesForSupportedFeatureUseCase
) : ViewModel() {

    /**
     * Starts with all three items set to false/false, and stays that way until a successful load
     * replaces it.
     */
    val portalConfigState =
        MutableStateFlow(
            PortalServicePermissionsConfiguration(
                PortalServicePermissionsItemState(false, false),
                PortalServicePermissionsItemState(false, false),
                PortalServicePermissionsItemState(false, false)
            )
        )

    /**
     * Read into the UI content as its submitting flag.
     */
    val isSubmitting = MutableStateFlow(false)

    /**
     * Starts as `Loading(null)`. With no stop timeout, the device query stops as soon as the last
     * collector leaves.
     */
    private val supportedDevices =
        observeDevicesForSupportedFeatureUseCase
            .execute(FeatureType.PowerSelect)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Resource.Loading(null))

    /**
     * Both sources are StateFlows, so this emits right away and again on every edit or device
     * update.
     */
    private val combinedPortalConfig =
        combine(portalConfigState, supportedDevices) { portalConfig, supported ->
            PortalConfigWithSupportedDevices(portalConfig, supported)
        }

    // Loaded permissions replace the locally edited configuration
    private val observePortalServicePermissionsUpdates =
        getPortalServicePermissionsUseCase.execute()
            .onEach { state ->
                if (state is Resource.Success) {
                    // A Success whose value is null keeps the current configuration. Because this
                    // flow is shared with WhileSubscribed, loaded values only land while `uiState`
                    // is being collected.
                    portalConfigState.update { state.value ?: it }
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Resource.Loading(null))

    /**
     * Its `state` feeds the Valid/Invalid choice in `uiState`.
     */
    val portalConfigSubmittable =
        submittable(
            this,
            combinedPortalConfig,
            null,
            SubmitPortalServicePermissions(portalServicePermissionsObserver, this)
        )

    /**
     * Content stays Loading while the device list is Loading or Empty, or while the permissions
     * are still Loading. Once devices are Success or Error and permissions are anything else, the
     * edited configuration is shown. For example, if both are Error, the form still appears as
     * Valid or Invalid.
     */
    val uiState: StateFlow<PortalServicePermissionsUiState> =
        combine(
            portalConfigState,
            portalConfigSubmittable.state,
            observePortalServicePermissionsUpdates,
            supportedDevices,
            isSubmitting,
            sheetStateHolder.state
        ) { portalConfig, submitState, portalConfiguration, supported, submitting, sheetState ->
            val content =
                when (supported) {
                    is Resource.Loading,
                    is Resource.Empty -> PortalServicePermissionsContent.Loading

                    is Resource.Error,
                    is Resource.Success ->
                        when (portalConfiguration) {
                            is Resource.Loading -> PortalServicePermissionsContent.Loading

                            is Resource.Empty,
                            is Resource.Error,
                            is Resource.Success ->
                                if (submitState is SubmitState.Valid) {
                                    // Only a `SubmitState.Valid` yields Valid content. Every other
                                    // submit state falls to Invalid.
                                    PortalServicePermissionsContent.Valid(portalConfig, submitting)
                                } else {
                                    PortalServicePermissionsContent.Invalid(portalConfig, submitting)
                                }
                        }
                }
            // The sheet state is passed through as it is. Before the first emission, the UI sees
            // Loading with a Hidden sheet.
            PortalServicePermissionsUiState(content, sheetState)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(UiConstants.STOP_TIMEOUT_MILLIS),
            initialValue = PortalServicePermissionsUiState(PortalServicePermissionsContent.Loading, SheetState.Hidden)
        )
}
