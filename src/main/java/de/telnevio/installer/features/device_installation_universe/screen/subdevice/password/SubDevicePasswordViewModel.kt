/*
 * Runs the sub-device password screen. It keeps the typed password with its rule check and merges
 * it with a one-time feature check and the bottom sheet state into one UI state. Password edits go
 * into passwordInfoState and reach passwordFlow through combinedContentFlow. passwordFlow feeds
 * the submittable, and the submittable's state decides whether the screen can be skipped. Submit
 * results are split in two: handleSheetWithResult only moves the legacy bottom sheet, while
 * handleNavigationWithResult only acts on success, storing the password and opening a portal
 * settings screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.subdevice.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session3.CommissioningTracker
import de.telnevio.domain.device_installation_universe.interactor.resource.SupportedFeatureChecker
import de.telnevio.domain.resources.entity.FeatureEntity
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.state4.ConsumptionStateHolder
import app.state4.ExtraStateHolder
import app.state4.SupportStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import passwordrules.PasswordRuleChecker
import subdevice.password.SubDevicePasswordContentUiState
import subdevice.password.SubDevicePasswordInfo
import subdevice.password.SubDevicePasswordUiState
import portalsetup.hasPortalOrUpdate
import responses.ResponseHolder
import config.SessionHolder
import app.apierror.Resource
import app.apierror.DataState as SubmittableState
import submit.SubmittableFactory

class SubDevicePasswordViewModel(
    val bottomSheet: SheetStateHandler,
    internal val navigationEvents: ScreenNavigator2,
    internal val passwordHelper: PasswordRuleChecker,
    internal val extraState: ExtraStateHolder,
    supportState: SupportStateHolder,
    private val consumptionState: ConsumptionStateHolder,
    private val responseHolder: ResponseHolder,
    sessionConfig: SessionHolder,
    private val commissioningTracker: CommissioningTracker,
    private val featureSource: SupportedFeatureChecker,
) : ViewModel() {

    /**
     * Emits one value per collection, so the feature check runs again each time uiStateFlow
     * restarts after its WhileSubscribed timeout. combine waits for this first value, so no
     * content state exists before it.
     */
    private val showShmInfoboxFlow: Flow<Boolean> = flow {
        val isFeatureSupportedForApp =
            featureSource.isFeatureSupportedForApp(FeatureEntity.UNIVERSE_COMMISSIONING_SHM_INFOBOX)
        emit(isFeatureSupportedForApp)
    }

    private suspend fun supportsPortalSetupFeatures(): Boolean {
        // Reads only the first value of the supported-features flow and suspends until it arrives,
        // so later feature changes are not seen.
        return commissioningTracker.credentials.supportedFeatures().first().hasPortalOrUpdate
    }

    /**
     * Starts from the support state's current password. If one exists, it fills both fields and is
     * checked against itself, so it starts out as confirmed. If it is null, the default
     * SubDevicePasswordInfo is used.
     */
    internal val passwordInfoState = MutableStateFlow(supportState.supportState().currentPassword().let { initialPassword ->
        initialPassword?.let {
            val passwordRuleCompliant = PasswordRuleChecker.validatePassword(it, it)
            SubDevicePasswordInfo(
                password = initialPassword,
                passwordConfirm = initialPassword,
                passwordState = passwordRuleCompliant
            )
        } ?: SubDevicePasswordInfo()
    })

    /**
     * skippable is always false here; uiStateFlow replaces it with a value taken from the submit
     * state.
     */
    private val combinedContentFlow: Flow<SubDevicePasswordContentUiState> = combine(
        showShmInfoboxFlow,
        passwordInfoState
    ) { showShmInfoBox: Boolean, passwordInfo: SubDevicePasswordInfo ->
        SubDevicePasswordContentUiState(
            passwordInfo = passwordInfo,
            skippable = false,
            showShmInfoBox = showShmInfoBox
        )
    }

    /**
     * distinctUntilChanged keeps the submittable from seeing the same password again when only the
     * confirmation, the rule state or the infobox flag changes.
     */
    val passwordFlow: Flow<String> = combinedContentFlow.map { it.passwordInfo.password }.distinctUntilChanged()

    val submittable = SubmittableFactory.create(
        this,
        passwordFlow,
        PasswordSubmitAction(this),
    )

    /**
     * The explicit type arguments widen each result to SheetStateBase, so visible states and
     * Hidden fit in one flow.
     */
    private val legacySheetFlow = bottomSheet.legacyState.map<SheetState.LegacySheetStateKind, SheetState.SheetStateBase> {
        // any sheet state that is not visible is exposed as hidden
        if (it is SheetState.Visible) {
            it
        } else {
            SheetState.Hidden
        }
    }

    /**
     * skippable is true only while the submittable's state is Success. Until all three sources
     * emit, the initial value shows default content with a hidden sheet. The upstream stays active
     * for five seconds after the last subscriber leaves.
     */
    val uiStateFlow = combine(combinedContentFlow, legacySheetFlow, submittable.state) { content, sheetState, submittableState ->
        SubDevicePasswordUiState(
            contentState = SubDevicePasswordContentUiState(
                passwordInfo = content.passwordInfo,
                skippable = submittableState is SubmittableState.Success,
                showShmInfoBox = content.showShmInfoBox,
            ),
            sheetState = sheetState,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = SubDevicePasswordUiState(SubDevicePasswordContentUiState(), SheetState.Hidden),
    )

    internal suspend fun handleNavigationWithResult(password: String, signinResponse: Resource<*>) {
        when (signinResponse) {
            is Resource.Success -> {
                // Both holders get the new password before navigation starts.
                consumptionState.consumptionState().updatePassword(password)
                responseHolder.value().updatePassword(password)

                // Support for portal setup or update leads to the permissions screen; without it,
                // the guide screen opens.
                if (supportsPortalSetupFeatures()) {
                    navigationEvents.showScreen(
                        screen = UniverseNavigationRoute.PortalServiceSettingsRoute
                            .PortalServiceSettingsPermissionsScreen
                    )
                } else {
                    navigationEvents.showScreen(
                        screen = UniverseNavigationRoute.PortalServiceSettingsRoute.PortalServiceSettingsGuideScreen
                    )
                }
            }

            else -> {
                // no navigation on any other result
            }
        }
    }

    /**
     * Handles only the bottom sheet. Success is left to handleNavigationWithResult, so a caller
     * needs both methods to cover every result.
     */
    // the submit's results, each handled as it arrives (PasswordSubmitAction chains them)
    internal fun Flow<Resource<Unit>>.handleSheetWithResult() = onEach { handleSheetWithResult(it) }
    /**
     * Only attaches handling through onEach, so nothing runs until the returned flow is collected,
     * and every result uses the same password.
     */
    internal fun Flow<Resource<Unit>>.handleNavigationWithResult(password: String) = onEach { handleNavigationWithResult(password, it) }

    internal fun handleSheetWithResult(signinResponse: Resource<*>) {
        when (signinResponse) {
            is Resource.Empty -> {
                // no sheet needs to be displayed
            }

            is Resource.Loading -> {
                // Loading hides any sheet, such as an error sheet left from an earlier attempt.
                bottomSheet.setLegacySheetState(SheetState.Hidden)
            }

            is Resource.Error -> {
                // The error sheet stays visible until a later Loading result hides it or other
                // code changes the sheet state.
                bottomSheet.setLegacySheetState(sheetState = SheetState.Visible.Error)
            }

            is Resource.Success -> {
                // navigation is handled in handleNavigationWithResult
            }
        }
    }
}
