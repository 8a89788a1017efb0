/*
 * Produces the state of the system owner overview screen. One local model lives in screenState.
 * The remote configuration flow and the current user flow write into it as side effects, and
 * uiState combines it with the filtered bottom sheet state and the submit state into what the
 * screen renders. The two writer flows run only while uiState is collected, because combine is
 * their only collector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import de.telnevio.domain.current_user.interactors.GetCurrentUserUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.dispatch.ActionDispatcher
import app.dispatch.RemoteSourceHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.navigation2.ScreenNavigator2
import overviewstate.OverviewModel
import overviewstate.OverviewScreenState
import overviewstate.OverviewScreenState2
import setup.SetupRepository
import submit.submittableFactory
import de.telnevio.sdk.entity.CurrentUser

class EldeTorSystemOwnerOverviewViewModel
    constructor(
        val bottomSheetController: SheetStateHandler,
        val events: ScreenNavigator2,
        val setupRepository: SetupRepository,
        val talvaTraUseCase: ActionDispatcher,
        remoteSourceHolder: RemoteSourceHolder,
        getCurrentUserUseCase: GetCurrentUserUseCase,
    ) : ViewModel() {
        val currentUser = MutableStateFlow<CurrentUser?>(null)
        // Always Content: loading is derived in uiState from the submit state, so the model stays
        // intact during a request. It must be declared before submittable, which reads it during
        // construction.
        internal val screenState = MutableStateFlow(OverviewScreenState.Content(OverviewModel()))

        private val ownerConfigurationUpdates =
            remoteSourceHolder.source.configurationFlow()
                .map { config ->
                    screenState.update {
                        // A null configuration or null owner details keep the current email and
                        // role. All other model fields carry over through copy.
                        OverviewScreenState.Content(
                            it.model.copy(
                                email = config?.portalSystemConfigOwnerDetails?.email ?: it.model.email,
                                plantOwnerRole = config?.portalSystemConfigOwnerDetails?.plantOwnerRole ?: it.model.plantOwnerRole,
                            ),
                        )
                    }
                }

        private val currentUserUpdates =
            getCurrentUserUseCase()
                .onEach { user ->
                    screenState.update {
                        // Only a non-blank culture replaces displayDateFormat. A null user, or a
                        // culture such as "  ", keeps the old value.
                        OverviewScreenState.Content(
                            it.model.copy(displayDateFormat = user?.culture?.takeIf { culture -> !culture.isBlank() } ?: it.model.displayDateFormat),
                        )
                    }
                    currentUser.value = user
                }

        // Only owner sheet states are shown on this screen; anything else hides the sheet.
        private val legacySheetStates =
            bottomSheetController.legacyState.map {
                if (it is SheetState.OwnerSheetState) it else SheetState.Hidden
            }

        // Must stay declared before uiState, which reads submittable.state while the object is
        // constructed.
        val submittable = submittableFactory(screenState, null, this::setCheckUserSubmittable)

        // combine emits only after each of the five flows has emitted once, so until then
        // collectors see the initial value below. The values of the two writer flows are ignored.
        // A Loading submit state shows the same model as a Loading screen, and any other state
        // shows it unchanged. Collection stops 2 ms after the last subscriber leaves.
        val uiState =
            combine(
                screenState,
                legacySheetStates,
                submittable.state,
                ownerConfigurationUpdates,
                currentUserUpdates,
            ) { state, sheetState, dataState, _, _ ->
                OverviewScreenState2(
                    activeScreen =
                        when (dataState) {
                            is DataState.Error,
                            is DataState.Success,
                            is DataState.Empty,
                            is DataState.Idle,
                            -> state

                            is DataState.Loading -> OverviewScreenState.Loading(state.model)
                        },
                    bottomSheetState = sheetState,
                )
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(2),
                initialValue =
                    OverviewScreenState2(
                        activeScreen = OverviewScreenState.Content(OverviewModel()),
                        bottomSheetState = SheetState.Hidden,
                    ),
            )
    }
