package de.telnevio.installer.features.setting.viewmodel

import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import auth.AuthWrapper
import de.telnevio.apps.android.core.SubmittableImpl
import de.telnevio.domain.login.LogoutUseCase
import flows.Flow
import flows.SingleValueFlow
import flows.StateFlow2
import holders.RepositoryHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import presentation.BaseViewModel
import app.submittable.SubmittableFactory

/**
 * Settings screen state: exposes the login state and a logout submittable whose result the screen
 * observes.
 */
class SettingsViewModel(
    val authRepository: AuthWrapper,
    val loginState: LogoutUseCase,
    repository: RepositoryHolder
) : BaseViewModel() {

    val submittable: SubmittableImpl =
        SubmittableFactory.create(
            viewModel = this,
            input = SingleValueFlow(Unit),
            onSubmit = LogoutSubmitHandler(this),
        )

    /**
     * Starts as null until the repository emits, and collects only while the screen subscribes.
     */
    val state: StateFlow2<*> =
        repository.loginRepository.observeLoginState()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                null
            )

    /**
     * Same flow as submittable.state, exposed under a result-oriented name.
     */
    val submitResult: Flow<DataState<Unit>> = submittable.state
}
