/*
 * Holds the owner-details form state and turns it into a registration configuration. uiStateFlow
 * is the single mutable state, and configurationUpdates merges the stored configuration into it.
 * uiState combines the two, so collecting uiState is what keeps that merge running.
 * onContinueClick reads the current form, builds the portal owner configuration, dispatches it and
 * then navigates to the system size screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import app.dispatch.ActionDispatcher
import app.dispatch.RemoteSourceHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import portal.owner.PortalSystemConfigOwnerDetails
import portal.owner.PortalSystemOwnerConfiguration
import alvinor.EldeTorSystemOwnerDetailsUiConfiguration as OwnerDetailsUiConfiguration
import alvinor.EldeTorSystemOwnerDetailsUiState as OwnerDetailsUiState
import alvinor.PortalContentState

class EldeTorSystemOwnerDetailsViewModel(
    val bottomSheet: SheetStateHandler,
    val events: ScreenNavigator2,
    val registerUseCase: ActionDispatcher,
    remoteSourceHolder: RemoteSourceHolder,
) : ViewModel() {

    /**
     * Starts as ValidData with a default configuration; every reader in this class casts to
     * ValidData and relies on that.
     */
    val uiStateFlow = MutableStateFlow<PortalContentState>(PortalContentState.ValidData(OwnerDetailsUiConfiguration()))

    // Takes over values from the stored configuration, keeping the current ones where it has none.
    private val configurationUpdates =
        remoteSourceHolder.source.observeConfiguration().map { configuration ->
            uiStateFlow.update {
                with(it as PortalContentState.ValidData) {
                    copy(
                        config = config.copy(
                            firstName = configuration?.portalSystemConfigOwnerDetails?.firstName ?: config.firstName,
                            lastName = configuration?.portalSystemConfigOwnerDetails?.lastName ?: config.lastName,
                            email = configuration?.portalSystemConfigOwnerDetails?.email ?: config.email,
                            plantOwnerRole = configuration?.portalSystemConfigOwnerDetails?.plantOwnerRole
                                ?: config.plantOwnerRole,
                            plantCreatorRole = configuration?.plantCreatorRole ?: config.plantCreatorRole,
                            cultureName = configuration?.portalSystemConfigOwnerDetails?.creatorUserCulture
                                ?: config.cultureName,
                        )
                    )
                }
            }
        }

    /**
     * The configuration value is ignored; combining only makes the lazy map above run while
     * uiState is collected.
     */
    val uiState = uiStateFlow.combine(
        configurationUpdates
    ) { uiState, _ ->
        OwnerDetailsUiState(
            contentState = uiState as PortalContentState.ValidData,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = OwnerDetailsUiState(contentState = PortalContentState.ValidData(OwnerDetailsUiConfiguration()))
    )

    fun onContinueClick() {
        viewModelScope.launch {
            // The form is read inside the coroutine, so it reflects the state when the coroutine
            // runs.
            val ownerConfig = (uiStateFlow.value as PortalContentState.ValidData).config
            val portalDetailsConfig = PortalSystemConfigOwnerDetails(
                plantOwnerRole = ownerConfig.plantOwnerRole,
                email = ownerConfig.email,
                firstName = ownerConfig.firstName,
                lastName = ownerConfig.lastName,
                creatorUserCulture = ownerConfig.cultureName,
                inviteUser = true
            )

            val config = PortalSystemOwnerConfiguration(
                plantCreatorRole = ownerConfig.plantCreatorRole,
                portalSystemConfigOwnerDetails = portalDetailsConfig
            )
            // dispatch and showScreen run in order in one coroutine, so navigation happens only
            // after dispatch returns; if dispatch throws, the next screen is not shown.
            registerUseCase.dispatch(config)
            events.showScreen(UniverseNavigationRoute.EldeTorSystemOwnerDetailsRoute.EldeTorSystemSizeDetailScreen)
        }
    }
}
