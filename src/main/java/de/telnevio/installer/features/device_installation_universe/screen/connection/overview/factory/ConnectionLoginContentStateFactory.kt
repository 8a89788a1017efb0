/*
 * Builds the connection screen's login body from typed credentials and a login status. Edits
 * update a credentials state flow, and a login click submits those credentials for validation by
 * the login interactor's source. The submit result is mapped to a status, merged with manual
 * resets, and combined with the credentials; createState wraps this with a header.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import config.SessionHolder
import app.braredex.UniverseBrareDexContentState as ConnectionContentState
import braredex.BrareDexHeaderState
import credentials.Credentials
import app.apierror.DataState
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState.Login.LoginStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import submit.SubmittableFactory
import kotlinx.coroutines.CoroutineScope as FactoryScope
import login.LoginInteractor

internal class ConnectionLoginContentStateFactory(
    private val scope: FactoryScope,
    sessionHolder: SessionHolder,
    private val loginRepository: LoginInteractor,
) {
    private val loginFormState = MutableStateFlow(Credentials("", ""))

    // Manually emitted status changes, e.g. resetting a failed login.
    private val statusEvents = MutableSharedFlow<LoginStatus>()
    /**
     * getOrThrow makes a failed validation throw inside the submit lambda, and the status mapping
     * below treats an Error data state as Failed.
     */
    private val submittable = SubmittableFactory.create(scope, loginFormState) { credentials ->
        loginRepository.source().validate(credentials).getOrThrow()
    }
    /**
     * Loading maps to Validating, Error maps to Failed, and every other state maps to Default; a
     * focus reset can turn Failed back into Default, and repeated equal statuses are dropped.
     */
    private val loginStatus: Flow<LoginStatus> = merge(
        statusEvents,
        submittable.state.map { dataState ->
            when (dataState) {
                is DataState.Error -> LoginStatus.Failed
                is DataState.Idle,
                is DataState.Empty,
                is DataState.Success -> LoginStatus.Default

                is DataState.Loading -> LoginStatus.Validating
            }
        },
    ).distinctUntilChanged()

    /**
     * combine emits only after both flows have emitted once, then again on any change to either
     * flow.
     */
    val loginContentState = loginFormState.combine(loginStatus) { credentials, loginStatus ->
        ConnectionBodyState.Login(credentials, loginStatus)
    }

    fun onLoginInputFocusChanged(hasFocus: Boolean, currentLoginUiState: ConnectionBodyState.Login) {
        // A reset happens only when focus is gained after a failed login; losing focus or any
        // other status leaves the status unchanged.
        if (currentLoginUiState.status == LoginStatus.Failed && hasFocus) {
            // emit suspends, so it runs in the injected scope.
            scope.launch { statusEvents.emit(LoginStatus.Default) }
        }
    }

    fun onUsernameChange(username: String) = loginFormState.update { it.copy(username = username) }

    fun onPasswordChange(password: String) = loginFormState.update { it.copy(password = password) }

    /** Checks what was typed at the device. */
    fun onLoginClick() = submittable.submit()

    /**
     * isLoading stays false; validation progress shows through the login status instead.
     */
    fun createState(headerState: BrareDexHeaderState): Flow<ConnectionContentState> =
        loginContentState.map { login ->
            ConnectionContentState(
                headerState = headerState,
                bodyState = login,
                isLoading = false,
            )
        }

}
