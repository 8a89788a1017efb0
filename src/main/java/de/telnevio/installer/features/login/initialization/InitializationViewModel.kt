/*
 * Runs the login startup once per subscription: it deletes two leftover shared-preference stores
 * under the app data directory, then follows the token verification flow, navigating to the
 * success or error screen for each result and firing the trigger. The exposed state stays Loading,
 * and with WhileSubscribed the work starts only when uiState is collected and runs again after
 * collectors return.
 */
package de.telnevio.installer.features.login.initialization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.domain.login.VerifyUserTokenUseCase
import de.telnevio.domain.login.invoke
import entry.EntryViewModelState
import entry.NavigationTarget
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import repository.TriggerRepository
import app.apierror.Resource
import prefs.util.ContextHolder

class InitializationViewModel(
    entryViewModelState: EntryViewModelState,
    triggerRepository: TriggerRepository,
    verifyUserToken: VerifyUserTokenUseCase,
    contextHolder: ContextHolder,
) : ViewModel() {

    val uiState: StateFlow<InitializationState> = flow {
        // Remove the files left behind by the secure key stores
        contextHolder.context.filesDir
            ?.parentFile
            ?.let { parentFile ->
                ContextHolder.deleteSharedPrefs(parentFile, "_secure_key_store")
                ContextHolder.deleteSharedPrefs(parentFile, "_secure_key_store_2")
            }
        // This single emission is what hands control to flatMapLatest, so verification starts only
        // after the deletion has finished.
        emit(Unit)
    }
        .flatMapLatest { verifyUserToken() }
        .onEach { resource ->
            when (resource) {
                is Resource.Success -> entryViewModelState.navigator
                    .navigate(NavigationTarget.Screen.Success)

                is Resource.Error -> entryViewModelState.navigator
                    .navigate(NavigationTarget.Screen.Error)

                else -> {}
            }
            // Runs for every resource, including those in the else branch, after any navigation
            // call.
            triggerRepository.trigger.tryEmit(Unit)
        }
        .map {
            // Every resource maps to Loading, so results reach the user only through navigation.
            InitializationState.Loading.INSTANCE
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), InitializationState.Loading.INSTANCE)
}
