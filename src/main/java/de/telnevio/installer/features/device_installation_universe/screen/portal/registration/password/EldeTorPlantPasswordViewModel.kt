/*
 * Drives a password form for a portal pre-registration and submits it. The typed password and
 * confirmation sit in one state flow and are revalidated on every change. The distinct password is
 * combined with the values observed from the pic and rid sources into the submission data. A
 * submit click sends that data through the pre-registration checker: each result first updates the
 * bottom sheet, and on success the stored pre-registration is refreshed and the next screen opens.
 * The UI state merges the sheet, the form and the submission's loading state into one flow.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password

import uistate.PasswordFormState
import uistate.ViewModelCallbacks
import app.portal.PreRegistrationRepository
import app.portal.SystemNameHolder
import source.RidSource
import source.PicSource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.api.entity.commissioning.pelridor.preregistration.PelriDorPreRegistration
import de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationChecker
import de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationData
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import app.apierror.Resource
import app.apierror.DataState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import submit.SubmittableFactory
import passwordrules.PasswordRuleChecker
import config.SessionHolder

class EldeTorPlantPasswordViewModel(
    val uiEvents: ScreenNavigator2,
    val bottomSheet: SheetStateHandler,
    private val passwordRules: PasswordRuleChecker,
    private val systemNameLocationInteractor: PortalPreRegistrationChecker,
    systemNameHolder: SystemNameHolder,
    private val preRegistrationRepository: PreRegistrationRepository,
    systemNameFlows: PicSource,
    passwordFlows: RidSource,
    sessionHolder: SessionHolder,
) : ViewModel() {
    /**
     * When the holder's plantName() returns a value, the form starts with both fields set to it
     * and already validated; on null it starts empty.
     */
    private val passwordState =
        MutableStateFlow(
            systemNameHolder.value.plantName()
                ?.let {
                    PasswordFormState(
                        password = it,
                        passwordConfirm = it,
                        passwordState =
                            passwordRules.validatePassword(
                                password = it,
                                passwordConfirm = it,
                            ),
                    )
                }
                ?: PasswordFormState(),
        )
    /**
     * Only password changes reach the submission data, so editing the confirmation alone, or
     * emitting the same password again, produces no new data.
     */
    private val passwordFlow =
        passwordState.map { it.password }
            .distinctUntilChanged()
    /**
     * The lambda's names follow argument order, not content: the form password fills name, the pic
     * value fills password, and the rid value fills authzTokenConfirm, with null from either
     * source turned into empty text. With replay 0, a new collector gets no earlier value. For
     * each result, onSubmitResult runs before onPreRegistrationResult.
     */
    val preRegistrationSubmittable =
        SubmittableFactory.create(
            scope = this,
            combine(
                passwordFlow,
                systemNameFlows.repository.observePic(),
                passwordFlows.repository.observeRid(),
            ) { name, password, passwordConfirmation ->
                PortalPreRegistrationData(
                    name = name,
                    password = password.orEmpty(),
                    authzTokenConfirm = passwordConfirmation.orEmpty(),
                )
            }.distinctUntilChanged()
                .shareIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(),
                    replay = 0,
                ),
            sender = { data: PortalPreRegistrationData ->
                systemNameLocationInteractor(data)
                    .onEach { result -> onSubmitResult(result) }
                    .onEach { result -> onPreRegistrationResult(data, result) }
            },
        )

    /**
     * The emitted form's submittable flag is true while the submission is loading, and
     * onSubmitClick reads it to block a second submit. Until this flow is collected, the initial
     * value shows an empty form and a hidden sheet, not any pre-filled values.
     */
    val uiState =
        combine(
            // only error sheets are shown on this screen, anything else counts as hidden
            bottomSheet.sheetState.map { state ->
                if (state is SheetState.PlantPasswordSheet) {
                    state
                } else {
                    SheetState.Hidden
                }
            },
            passwordState,
            preRegistrationSubmittable.state,
        ) { bottomSheetState, formState, submittableState ->
            ViewModelCallbacks(
                state = formState.copy(submittable = submittableState is DataState.Loading),
                sheetState = bottomSheetState,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue =
                ViewModelCallbacks(
                    state = PasswordFormState(),
                    sheetState = SheetState.Hidden,
                ),
        )

    /**
     * Error shows the failure warning and Loading hides any sheet, so an earlier warning clears
     * when a retry starts.
     */
    private suspend fun onSubmitResult(result: Resource<*>) =
        when (result) {
            is Resource.Empty -> Unit
            is Resource.Error -> bottomSheet.setSheetState(SheetState.PlantPasswordSheet.PreRegistrationFailedWarning)
            is Resource.Loading -> bottomSheet.setSheetState(SheetState.Hidden)
            is Resource.Success -> Unit
        }

    private suspend fun onPreRegistrationResult(
        systemNameData: PortalPreRegistrationData,
        result: Resource<PelriDorPreRegistration>,
    ) = when (result) {
        is Resource.Empty -> {}
        is Resource.Loading -> {}
        is Resource.Error -> {}
        is Resource.Success -> {
            // The pre-registration for the submitted name is fetched before the next screen is
            // shown. That screen gets isAutomaticUpdateAvailable from the success value.
            preRegistrationRepository.repository.fetchPreRegistration(systemNameData.name)
            // show next screen
            uiEvents.showScreen(
                UniverseNavigationRoute.EldeTorPlantRoute.EldeTorSystemNameScreen(
                    isAutomaticUpdateAvailable = result.value!!.isAutomaticUpdateAvailable,
                ),
            )
        }
    }

    /** The password typed (from PlantPasswordClickListener): the rules are checked against it at once. */
    fun onPasswordChange(password: String) =
        passwordState.update { it.copy(password = password, passwordState = passwordRules.validatePassword(password, it.passwordConfirm)) }

    /** The confirmation typed: the rules are checked again. */
    fun onPasswordConfirmChange(passwordConfirm: String) =
        passwordState.update { it.copy(passwordConfirm = passwordConfirm, passwordState = passwordRules.validatePassword(it.password, passwordConfirm)) }

    /** Submit: the portal's check with the password runs once every rule is kept, as the sub-device password's. */
    fun onSubmitClick(uiState: ViewModelCallbacks) {
        // Example: with rules [valid, invalid], nothing is sent. With every rule valid and no
        // submission loading, submit runs. An empty rule list counts as all valid.
        if (uiState.state.passwordState.rules.all { it.isValid() } && !uiState.state.submittable) {
            preRegistrationSubmittable.submit()
        }
    }
}
