/*
 * Runs the create-local-admin form. It keeps an editable form state and fills its language from
 * the current user. It submits the form through the repository and reacts to each submit result by
 * changing the bottom sheet or navigating. All of these flows merge into one UI state flow, and
 * their side effects run only while that flow is collected.
 */
package de.telnevio.installer.features.device_installation_universe.screen.localadmin.create

import config.SessionHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.domain.current_user.interactors.GetCurrentUserUseCase
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import app.apierror.DataState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.sheet.SheetStateHolder
import refreshable.createSubmittable
import app.installer.wiring.ServiceBundle
import app.installer.localadmin.LocalAdminRepository
import xk.CreateLocalAdminFormState
import xk.CreateLocalAdminUiState

class CreateLocalAdminViewModel(
    val universeCommissioningMode: UniverseCommissioningMode,
    val commandSink: ScreenNavigator2,
    val sheetController: SheetStateHolder,
    val bottomSheetState: SheetStateHandler,
    val localAdminRepository: LocalAdminRepository,
    val sessionHolder: SessionHolder,
    getCurrentUser: GetCurrentUserUseCase,
    sessionProvider: ServiceBundle,
) : ViewModel() {

    /**
     * Holds the form input. The user flow writes languageTag into it, and uiState copies it with
     * isLoading set from the latest submit result.
     */
    val formState = MutableStateFlow(CreateLocalAdminFormState())

    /**
     * Submitting sends the current form value to the repository; the outcome is published through
     * submittable.results.
     */
    val submittable = createSubmittable(viewModelScope, formState) { localAdminRepository.createLocalAdmin(it) }

    val uiState: StateFlow<CreateLocalAdminUiState>

    init {
        val sheetState = sheetController.state

        // Takes the language of the current user, falling back to en-US when none is set
        val currentUserFlow = getCurrentUser.execute().onEach { user ->
            formState.update { form ->
                form.copy(languageTag = user?.culture?.takeIf { !it.isBlank() } ?: "en-US")
            }
        }

        // An error shows the generic error sheet and loading hides the sheet. Success navigates
        // according to the commissioning mode. None of this runs unless uiState is being
        // collected.
        val submitResultFlow = submittable.results.onEach { result ->
            when (result) {
                is DataState.Error -> sheetController.setSheet(SheetState.Error.Generic)
                is DataState.Loading -> sheetController.setSheet(SheetState.Hidden)
                is DataState.Success -> when (universeCommissioningMode.ordinal) {
                    // Picks the next screen by enum position. Ordinal 0 opens the default cluster
                    // type screen with false, and 3 opens firmware update. Ordinals 1 and 2 stay
                    // here, and any other ordinal throws.
                    0 -> commandSink.showScreen(UniverseNavigationRoute.ClusterTypeRoute.ClusterTypeDefaultScreen(false))
                    1, 2 -> Unit
                    3 -> commandSink.showScreen(UniverseNavigationRoute.ClusterTypeRoute.FirmwareUpdateScreen)
                    else -> throw NoWhenBranchMatchedException()
                }
                else -> Unit
            }
        }

        // combine emits only after all four flows have produced a value, so until then subscribers
        // see the Hidden initial state. The user value is discarded and is combined only to run
        // its side effect. For example, a Loading result gives a form with isLoading true.
        uiState = combine(formState, submitResultFlow, sheetState, currentUserFlow) { form, result, sheet, _ ->
            CreateLocalAdminUiState(sheet, form.copy(isLoading = result is DataState.Loading))
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            CreateLocalAdminUiState(SheetState.Hidden, CreateLocalAdminFormState()),
        )
    }
}
