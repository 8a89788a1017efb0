package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password

import Hk.PortalPreRegistrationData
import Jk.PasswordFormState
import Jk.ViewModelCallbacks
import Qg.PreRegistrationRepository
import Qg.SystemNameHolder
import Rg.PasswordFlows
import Rg.SystemNameFlows
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.api.entity.commissioning.pelridor.preregistration.PelriDorPreRegistration
import de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationChecker
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.navigation2.ScreenNavigator
import app.navigation2.UniverseNavigationRoute
import app.apierror.Resource
import app.apierror.SubmitState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import app.submittable.SubmittableFactory
import passwordrules.PasswordRuleChecker
import config.SessionHolder

internal class EldeTorPlantPasswordViewModel(
    private val uiEvents: ScreenNavigator,
    private val bottomSheet: SheetStateHandler,
    private val passwordRules: PasswordRuleChecker,
    private val systemNameLocationInteractor: PortalPreRegistrationChecker,
    systemNameHolder: SystemNameHolder,
    private val preRegistrationRepository: PreRegistrationRepository,
    systemNameFlows: SystemNameFlows,
    passwordFlows: PasswordFlows,
    sessionHolder: SessionHolder,
) : ViewModel() {
    /**
     * Seeded from the held plant name when there is one, with validation run up front so a
     * restored value shows its result at once. Without a name the form starts from its defaults.
     */
    private val passwordState =
        MutableStateFlow(
            systemNameHolder.value.plantName()
                ?.let {
                    PasswordFormState(
                        name = it,
                        passwordConfirmation = it,
                        validationResult =
                            passwordRules.validatePassword(
                                password = it,
                                passwordConfirmation = it,
                            ),
                    )
                }
                ?: PasswordFormState(),
        )
    /**
     * Only changes to the name get through. Edits to other form fields, such as the validation
     * result or the submitting flag, do not re-emit the same name into the submission input.
     */
    private val passwordFlow =
        passwordState.map { it.name }
            .distinctUntilChanged()
    /**
     * Duplicate input triples are dropped before sharing. With replay 0 a new collector gets no
     * earlier input. WhileSubscribed stops the upstream combine while nothing collects it.
     */
    private val portalPreRegistrationSubmittable =
        SubmittableFactory.create(
            vmScope = this,
            combine(
                passwordFlow,
                systemNameFlows.repository.systemNameFlow(),
                passwordFlows.repository.passwordFlow(),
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
            mapper = { data ->
                systemNameLocationInteractor(data)
                    .onEach { result -> onSubmitResult(result) }
                    .onEach { result -> onPreRegistrationResult(data, result) }
            },
        )

    /**
     * Nothing is emitted until all three sources have produced a value, so the default form and a
     * hidden sheet are shown until then.
     */
    val uiState =
        combine(
            // only error sheets are shown on this screen, anything else counts as hidden
            bottomSheet.legacyState.map { state ->
                if (state is SheetState.Error) {
                    state
                } else {
                    SheetState.Hidden
                }
            },
            passwordState,
            portalPreRegistrationSubmittable.state,
        ) { bottomSheetState, formState, submittableState ->
            ViewModelCallbacks(
                formState = formState.copy(isSubmitting = submittableState is SubmitState.Submitting),
                bottomSheetState = bottomSheetState,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue =
                ViewModelCallbacks(
                    formState = PasswordFormState(),
                    bottomSheetState = SheetState.Hidden,
                ),
        )

    /**
     * Loading hides the sheet so an error left from an earlier attempt is cleared when a new
     * submission starts. Empty and Success leave the sheet as it is.
     */
    private suspend fun onSubmitResult(result: Resource<*>) =
        when (result) {
            is Resource.Empty -> Unit
            is Resource.Error -> bottomSheet.setSheetState(SheetState.Error.Generic)
            is Resource.Loading -> bottomSheet.setSheetState(SheetState.Hidden)
            is Resource.Success -> Unit
        }

    /**
     * Only Success has an effect here. Errors are already shown through onSubmitResult.
     */
    private suspend fun onPreRegistrationResult(
        systemNameData: PortalPreRegistrationData,
        result: Resource<PelriDorPreRegistration>,
    ) = when (result) {
        is Resource.Empty -> {}
        is Resource.Loading -> {}
        is Resource.Error -> {}
        is Resource.Success -> {
            // Runs before showScreen, using the same name that was submitted with this result.
            preRegistrationRepository.repository.fetchPreRegistration(systemNameData.name)
            // show next screen
            uiEvents.showScreen(
                UniverseNavigationRoute.EldeTorSystemNameRoute.EldeTorSystemNameLocationScreen(
                    plantPreRegistrationData = result.value.isPreRegistered,
                ),
            )
        }
    }
}
