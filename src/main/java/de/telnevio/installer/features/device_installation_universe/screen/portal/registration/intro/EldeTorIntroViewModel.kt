/*
 * Builds the intro screen's state from three sources: the connection state, the progress of a
 * refreshable registration call, and a screen-scoped bottom sheet. Each connection emission is
 * paired with the one before it and switched onto refreshable.state to derive the loading flag.
 * Each refresh result passes through two handlers: one sets the sheet and the other navigates.
 * uiState combines the content with the sheet and starts with loading off and the sheet hidden.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.Resource
import app.apierror.ResourceState
import app.connection.state.ConnectionState
import de.telnevio.apps.android.core.RefreshableImpl
import de.telnevio.domain.extensions.onFirst
import de.telnevio.domain.extensions.withPreviousValue
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.holder.ConfigHolderB
import app.holder.UnitSuspendRunner
import installer.isAttentionNeeded
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import portalintro.EldeTorIntroContentState
import portal.registration.intro.PortalRegistrationIntroUiState
import refresh.RefreshUseCase
import app.submittable.RefreshableMapper

class EldeTorIntroViewModel(
    private val bottomSheet: SheetStateHandler,
    private val navigator: ScreenNavigator2,
    configHolder: ConfigHolderB,
    private val registrationService: UnitSuspendRunner,
    refreshUseCase: RefreshUseCase,
) : ViewModel() {
    /**
     * Starts lazily with Idle until something first reads its state; each refresh runs
     * refreshUseCase, whose results show the error sheet or open the preparation screen.
     */
    val refreshable = RefreshableImpl(
        false,
        viewModelScope,
        SharingStarted.Lazily,
        ResourceState.Idle(),
        RefreshableMapper(),
        {
            // The sheet handler runs before the navigation handler on every result, so a Success
            // hides any open error sheet before the preparation screen is shown.
            refreshUseCase().onEach(handleSheetWithResult()).onEach(handleNavigationWithResult())
        },
    )

    /**
     * Because contentState is shared with WhileSubscribed, each restart after subscribers leave
     * collects this connection flow again from the start.
     */
    private val contentFlow = configHolder.connectionMonitor.connectionState()
        .onFirst {
            // Only IdleState starts registrationService.execute(); the other states listed here do
            // nothing.
            when (it) {
                is ConnectionState.IdleState -> registrationService.execute()
                is ConnectionState.LostState,
                is ConnectionState.WifiDisabledState,
                is ConnectionState.Connected,
                is ConnectionState.ErrorState,
                -> Unit
            }
        }
        .withPreviousValue()
        .flatMapLatest { (previous, current) ->
            refreshable.state.map {
                // Loading while idle without a previous state needing attention, or while refreshing.
                EldeTorIntroContentState(
                    isLoading = (current is ConnectionState.IdleState && previous?.isAttentionNeeded() != true) ||
                        it is ResourceState.Loading,
                )
            }
        }

    /**
     * The not-loading value emitted by onStart gives collectors a state before the connection flow
     * emits, and distinctUntilChanged drops a following value that equals it.
     */
    private val contentState = contentFlow
        .onStart {
            emit(
                EldeTorIntroContentState(
                    isLoading = false,
                ),
            )
        }
        .distinctUntilChanged()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1,
        )

    /**
     * This state goes unchanged into uiState as auxSheet.
     */
    private val sheetState =
        bottomSheet.getTypedScreenScopedBottomSheetStateOrHidden<SheetState.Open>()

    /**
     * combine emits only after both flows have produced a value, so the initial value below is
     * shown until then. For example, if the connection is Idle with no previous value, isLoading
     * becomes true and the sheet stays Hidden.
     */
    val uiState: StateFlow<PortalRegistrationIntroUiState> = combine(contentState, sheetState) { content, sheet ->
        PortalRegistrationIntroUiState(
            content = content,
            auxSheet = sheet,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        PortalRegistrationIntroUiState(
            content = EldeTorIntroContentState(
                isLoading = false,
            ),
            auxSheet = SheetState.Hidden,
        ),
    )

    /**
     * Only Resource.Success navigates; Loading, Empty and Error leave the screen where it is.
     */
    fun handleNavigationWithResult(): suspend (Resource<Unit>) -> Unit = { data ->
        if (data is Resource.Success) {
            navigator.showScreen(UniverseNavigationRoute.EldeTorPreparationRoute.EldeTorPreparationScreen)
        }
    }

    /**
     * Empty and Error open the message sheet, whose retry calls refresh again; Loading hides the
     * sheet while a new attempt runs.
     */
    fun handleSheetWithResult(): suspend (Resource<Unit>) -> Unit = { data ->
        when (data) {
            is Resource.Loading, is Resource.Success -> bottomSheet.setSheetState(SheetState.Hidden)
            is Resource.Empty, is Resource.Error -> bottomSheet.setSheetState(SheetState.Open.MessageState)
        }
    }

    /** Starts the registration: reads the plant's data from the device (then the preparation screen). */
    fun onContinue() = refreshable.refresh()

    /** The registration is skipped: on to the completion of the installation. */
    fun onSkip() = navigator.showScreen(UniverseNavigationRoute.EldeTorPreparationRoute.UniverseCompletionScreen)

    /**
     * Leaves the intro screen through the navigator's up route.
     */
    fun onBack() = navigator.showScreen(UniverseNavigationRoute.UpScreen)

    /**
     * Closes the flow through the navigator's close route.
     */
    fun onClose() = navigator.showScreen(UniverseNavigationRoute.CloseScreen)

    /** The failure sheet's retry reads the plant's data again. */
    fun onSheetRetry() = refreshable.refresh()

    /**
     * Hides the sheet without starting a refresh.
     */
    fun onSheetDismiss() = bottomSheet.hideScreenScopedBottomSheet()
}
