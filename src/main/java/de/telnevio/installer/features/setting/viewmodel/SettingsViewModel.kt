/*
 * Backs the settings screen: it exposes a logout submittable whose submit runs
 * LogoutSubmitHandler, that submit's progress as logoutState, and the repository key as a state
 * flow.
 */
package de.telnevio.installer.features.setting.viewmodel

import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import auth.AuthWrapper
import de.telnevio.apps.android.core.SubmittableImpl
import de.telnevio.domain.login.LogoutUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf as SingleValueFlow
import kotlinx.coroutines.flow.StateFlow as StateFlow2
import holders.RepositoryHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import submit.createSubmittable

class SettingsViewModel internal constructor(
    val authRepository: AuthWrapper,
    internal val loginState: LogoutUseCase,
    repository: RepositoryHolder
) : BaseViewModel() {

    /**
     * The Unit ui model is a single-value flow because logout needs no input; the handler keeps
     * this instance and reads it only when invoked.
     */
    @JvmField val submittable: SubmittableImpl<*, *, *> =
        createSubmittable(
            uiModel = SingleValueFlow(Unit),
            onSubmit = LogoutSubmitHandler(this),
        )

    /**
     * Null until the key flow first emits; upstream runs only while someone collects.
     */
    val state: StateFlow2<String?> =
        repository.repository.provideKey()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                null
            )

    /**
     * Reads submittable, so it must stay declared after it, as Kotlin initialises properties in
     * order.
     */
    val logoutState: Flow<DataState<*>> = submittable.state
}
